package timers

import android.os.CountDownTimer
import app.ads4.runIfAttached
import app.ui.home.HomeFragmentCallback
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.LandingScreen
import home.HomeFragment

/**
 * The countdown a screen shows (its ad dialog) before it goes on: it ticks each second, keeping
 * the time left in the screen so a paused countdown resumes from there. Kind 1 is the landing
 * screen, which then closes its dialog and opens the chosen screen; any other kind (3) is the
 * home tab, which hands over to HomeFragmentCallback kind 12.
 */
class AdCountDownTimer(millisInFuture: Long, private val target: Any, private val kind: Int) :
    CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            1 -> (target as LandingScreen).timeLeftMillis = millisUntilFinished
            else -> (target as HomeFragment).remainingTimeMs = millisUntilFinished
        }
    }

    override fun onFinish() {
        when (kind) {
            1 -> {
                val screen = target as LandingScreen
                screen.dialog?.dismiss()
                screen.showLanguageAds()
            }
            else -> {
                val fragment = target as HomeFragment
                fragment.remainingTimeMs = fragment.timerDurationMs
                runIfAttached(fragment, HomeFragmentCallback(fragment, 12))
            }
        }
    }
}
