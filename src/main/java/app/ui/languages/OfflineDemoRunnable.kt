package app.ui.languages

import android.view.View
import app.ads2.AdCounterStore
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment
import app.notification.Spotlight as AdHolder
import kotlin.jvm.internal.Ref

/**
 * Marks the back press as handled, saves that the offline demo was shown, and starts the held
 * spotlight if there is one (its buttons finish it and release the back press).
 */
class OfflineDemoRunnable(val view: View, private val fragment: LanguageFragment,val ad:Ref.ObjectRef<*>) : Runnable {
    override fun run() {
        fragment.backPressHandled = true
        (fragment.languageViewModel.tinyDbRepository as AdCounterStore).tinyDB.putBoolean("offline_demo_view_language_screen", true)
        (ad.element as AdHolder?)?.start()
    }
}
