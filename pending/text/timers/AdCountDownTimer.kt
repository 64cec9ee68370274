package timers

import android.os.CountDownTimer
import app.ads4.runIfAttached
import app.ui.home.HomeFragmentCallback
import home.HomeFragment

/**
 * The countdown the home tab shows (its ad dialog) before an interstitial or the result: it ticks
 * each second, keeping the time left in the fragment so a paused countdown resumes from there,
 * and on finish hands over to HomeFragmentCallback kind 12.
 */
class AdCountDownTimer(millisInFuture: Long, private val fragment: HomeFragment, private val kind: Int) :
    CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        fragment.remainingTimeMs = millisUntilFinished
    }

    override fun onFinish() {
        fragment.remainingTimeMs = fragment.timerDurationMs
        runIfAttached(fragment, HomeFragmentCallback(fragment, 12))
    }
}
