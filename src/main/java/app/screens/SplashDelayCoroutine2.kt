/*
 * Coroutine body that waits two seconds and then asks the fragment's SplashActivity to move on.
 * Cancelling the scope during the delay ends it before moveToNext, and a non-SplashActivity
 * context does nothing.
 */
package app.screens

import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SplashDelayCoroutine2(val fragment: SplashFragment): suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val delayInMillis = 2000L
    delay(delayInMillis)
    val activity = fragment.requireContext() as? SplashActivity
    activity?.moveToNext()
  }
}
