package timers

import android.os.CountDownTimer
import app.ads4.runIfAttached
import app.ui.home.HomeFragmentCallback
import android.view.View
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.LandingScreen
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.PremiumFragment
import home.HomeFragment

/**
 * The countdown a screen shows (its ad dialog) before it goes on: it ticks each second, keeping
 * the time left in the screen so a paused countdown resumes from there. Kind 1 is the landing
 * screen, which then closes its dialog and opens the chosen screen; kind 0 is the splash, which
 * moves on when its time is up; kind 2 is the premium screen, whose close icon shows once the
 * wait is over; any other kind (3) is the home tab, which hands over to HomeFragmentCallback
 * kind 12. The splash and premium screens know it as PurchaseCheckThread.
 */
class AdCountDownTimer(millisInFuture: Long, private val target: Any, private val kind: Int) :
    CountDownTimer(millisInFuture, 1000L) {

    /** The splash timeout: when it runs out the splash goes on (SplashActivity.moveToNext). */
    constructor(activity: SplashActivity, millisInFuture: Long) : this(millisInFuture, activity, 0)

    /** The premium screen's wait before its close icon shows to a user who has not yet seen it. */
    constructor(fragment: PremiumFragment) : this(3000L, fragment, 2)

    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0, 2 -> {}
            1 -> (target as LandingScreen).timeLeftMillis = millisUntilFinished
            else -> (target as HomeFragment).remainingTimeMs = millisUntilFinished
        }
    }

    override fun onFinish() {
        when (kind) {
            0 -> (target as SplashActivity).moveToNext()
            2 -> (target as PremiumFragment).binding?.closeIcon?.visibility = View.VISIBLE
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
