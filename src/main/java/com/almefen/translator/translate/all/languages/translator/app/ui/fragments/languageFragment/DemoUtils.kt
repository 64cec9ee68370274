package com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ads2.AdCounterStore
import app.ui.languages.DownloadSpotlightCoroutine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.yield

/** The language screen's offline-download demo. */
object DemoUtils {
    /** Shows the demo spotlight over root, the view of a LanguageFragment, once it is drawn. */
    suspend fun spotlightMarkView(activity: FragmentActivity, root: View) = coroutineScope {
        // Called from the fragment's onCreateView, before the fragment is set on its view: one
        // turn of the main loop later the lookup below finds it.
        yield()
        DownloadSpotlightCoroutine(FragmentManager.findFragment(root), root).invoke(this)
    }
}

/** A subscriber gets no offline-download demo: for them it counts as seen, so it is not shown. */
fun LanguageFragment.runOfflinePremiumDemo() {
    if (languageViewModel.isSubscriberUser()) {
        (languageViewModel.tinyDbRepository as AdCounterStore).tinyDB.putBoolean("offline_demo_view_language_screen", true)
    }
}
