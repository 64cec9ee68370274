package app.ui.home

import android.widget.ScrollView
import app.notification.Spotlight
import home.HomeFragment

/** Run once before the scroll view's next draw: starts the home tutorial while the fragment is still added. */
class ModelDownloadObserverLambda(
    private val scrollView: ScrollView,
    private val fragment: HomeFragment,
    private val spotlight: Spotlight
) : Runnable {
    override fun run() {
        if (fragment.isAdded) spotlight.start()
    }
}
