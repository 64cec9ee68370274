/*
 * Runs on the activity after a home-screen interstitial is shown. It marks the fragment inactive,
 * replays any pending translation held in interstitialAdView through onTranslationAdFinished, and
 * updates the rating count with reloadAfterShow. Every action type takes these same steps; the
 * type only changes the debug log text.
 */
package app.ui.home

import home.HomeFragment
import android.app.Activity
import android.util.Log

class InterstitialShowCallback(
    private val translateFragment: HomeFragment,
    private val reloadAfterShow: Boolean,
    private val actionType: Int
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        when (actionType) {
            0 -> {
                translateFragment.isActive = false
                // The pending value is a triple. When it is null nothing is replayed, but the
                // rating count below is still updated.
                translateFragment.interstitialAdView?.let { pending ->
                    Log.d("CHECK_INTER", "translateResultShow 555")
                    translateFragment.onTranslationAdFinished(
                        pending.first,
                        pending.second,
                        pending.third
                    )
                }
                translateFragment.updateRatingCount(reloadAfterShow)
            }

            else -> {
                translateFragment.isActive = false
                translateFragment.interstitialAdView?.let { pending ->
                    Log.d("CHECK_INTER", "translateResultShow 444")
                    translateFragment.onTranslationAdFinished(
                        pending.first,
                        pending.second,
                        pending.third
                    )
                }
                translateFragment.updateRatingCount(reloadAfterShow)
            }
        }
    }

}
