/*
 * Holds one deferred splash-ad reaction per kind code, run later by the full-screen ad callbacks.
 * Kind 0 builds and returns a ConsentManager for the activity; every other kind returns Unit.
 */
package app.splash

import android.util.Log
import app.ads4.ConsentManager
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity

class SplashAdAction(val activity: SplashActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return ConsentManager(activity)
            }

            // Kinds 1 and 2 handle the app-open ad, and both continue with navigateAfterAd; they
            // differ only in their log text.
            1 -> {
                activity.adManager.adRepository
                Log.e("CHECK_LANGUAGE","AppOpenAd Finsihed: ")
                activity.navigateAfterAd()
            }

            2 -> {
                activity.adManager.adRepository
                Log.e("CHECK_LANGUAGE","AppOpenAd crossed: ")
                activity.navigateAfterAd()
            }

            3 -> {
                activity.adManager.adRepository
                activity.splashAppOpenAd = null
            }

            // Kinds 4 and 5 mirror kinds 1 and 2 for the interstitial, but release ads first.
            4 -> {
                activity.adManager.releaseAds()
                Log.e("CHECK_LANGUAGE","InterstitialAd Finsihed: ")
                activity.navigateAfterAd()
            }

            5 -> {
                activity.adManager.releaseAds()
                Log.e("CHECK_LANGUAGE","InterstitialAd crossed: ")
                activity.navigateAfterAd()
            }


            else -> {
                // Kind 6 and any unknown kind end up here, clearing only the interstitial
                // reference without navigating.
                activity.adManager.releaseAds()
                activity.splashInterstitialAd = null
            }
        }
        return Unit
    }
}
