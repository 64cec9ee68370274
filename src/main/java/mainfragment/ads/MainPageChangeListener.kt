/*
 * Reacts to page changes in the main ViewPager. Selecting page 1 may start an interstitial ad
 * request, and every selection is published to the shared view model's selectedPage. The request
 * goes out only for non-subscribers with an attached context and network access, and only while
 * the ad manager holds neither an exit nor a language interstitial. adsViewModel.firstRequest
 * picks one of two request variants, each with its own log tag, numeric code and
 * InterstitialAdListener. The scroll callbacks only log.
 */
package mainfragment.ads

import android.util.Log
import androidx.viewpager.widget.ViewPager
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment
import app.ads2.AdManager
import app.ads4.isNetworkAvailable
import logging.AppLogger

class MainPageChangeListener(val fragment: MainFragment) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(position: Int) {
        Log.d("CHECK_INTER", "onPageScrollStateChanged:$position ")
        AppLogger.logger.debug("viewpager onPageScrollStateChanged position $position")
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        Log.d("CHECK_INTER", "onPageScrolled: $position ")
    }

    override fun onPageSelected(position: Int) {
        Log.d("CHECK_INTER", "onPageSelected $position")

        // Only index 1 leads to ad work; any other index goes straight to the selectedPage update
        // at the end.
        if (position == 1) {
            val isPremiumUser = fragment.languagePreferences.isSubscriberUser()

            if (!isPremiumUser) { // Only load ad for free users
                // This cast throws unless adRepository is the app.ads2 AdManager.
                val adsRepository = fragment.adsViewModel.adRepository as AdManager

                AppLogger.logger.log(
                    "loadInterstitialAd:: isLandingInterstitialFailed ${fragment.languagePreferences.getLandingInterstitialFailed()}"
                )

                // fragment.context is null once the fragment is detached, and the check keeps the
                // requireContext calls below from throwing.
                val context = fragment.context
                if (context != null && isNetworkAvailable(context)) {
                    AppLogger.logger.log("TranslateInterstitial:: request it")

                    Log.d(
                        "CHECK_INTER",
                        "adsViewModel.isRequested ${fragment.adsViewModel.interstitialLoading} "
                    )
                    AppLogger.logger.log("TranslateInterstitialAd:: request 1")

                    // If either interstitial is already held, no new request is made.
                    if (adsRepository.exitInterstitialAd == null &&
                        adsRepository.languageInterstitialAd == null
                    ) {
                        // Example: when firstRequest is true, the call gets logTag, code 1 and a
                        // listener built with 1. Otherwise the else branch sends returnLogTag,
                        // code 6 and a listener built with 2.
                        if (fragment.adsViewModel.firstRequest) {
                            Log.d("CHECK_INTER", "requestToLoadInterstitialAd first_time: ")
                            val listener = InterstitialAdListener(fragment, 1)
                            fragment.adsViewModel.requestInterstitialAd(
                                fragment.requireContext(),
                                fragment.adsViewModel.logTag,
                                1,
                                callback = listener
                            )
                        } else {
                            Log.d("CHECK_INTER", "requestToLoadInterstitialAd returning: ")
                            val returnListener = InterstitialAdListener(fragment, 2)
                            fragment.adsViewModel.requestInterstitialAd(
                                fragment.requireContext(),
                                fragment.adsViewModel.returnLogTag,
                                6,
                                callback = returnListener
                            )
                        }
                    }
                }
            }
        }

        // Runs for every position, after any ad request has been started, so observers of
        // selectedPage see each page change whether or not an ad was requested.
        fragment.sharedViewModel.selectedPage.value = position
    }
}
