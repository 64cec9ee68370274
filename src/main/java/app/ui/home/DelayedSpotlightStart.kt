/*
 * After a one-second pause, launches the spotlight tutorial setup on the main thread in the
 * fragment's lifecycle scope.
 */
package app.ui.home

import home.HomeFragment
import android.widget.ScrollView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedSpotlightStart(
    private val fragment: HomeFragment,
    private val scrollView: ScrollView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends without blocking a thread, and cancelling the calling scope ends the wait here.
        delay(1000L)

        fragment.lifecycleScope.launch(
            Dispatchers.Main,
            block = SpotlightSetupJob(fragment, scrollView)
        )
    }
}
