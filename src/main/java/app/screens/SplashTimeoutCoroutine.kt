/*
 * Coroutine body that waits two seconds, then tells the fragment's SplashActivity to move to the
 * next screen. Cancellation during the delay skips moveToNext, and a context of another type does
 * nothing.
 */
package app.screens

import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SplashTimeoutCoroutine(val fragment: SplashFragment): suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val delayInMillis = 2000L
    delay(delayInMillis)
    val activity = fragment.requireContext() as? SplashActivity
    activity?.moveToNext()
  }
}
