/*
 * Receives the outcome of one interstitial load started by AdManager.loadInterstitialAd and
 * records it under its ad type. Both outcomes write interstitialAds, mirror type 1 into the
 * repository's exitInterstitialAd, call the caller's callback and clear interstitialLoading. The
 * map therefore already holds the ad or null when the callback runs.
 */
package app.ads3

import android.content.Context
import android.util.Log
import app.ads2.AdManager as AdRepositoryImpl
import logging.AppLogger.logger
import app.analytics.logAdLoaded
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.ads4.dismissMessage

class InterstitialLoadCallback(
    private val screenName: String,
    private val adManager: AdManager,
    private val position: Int,
    private val callback: ((InterstitialAd?) -> Unit?)?,
    private val adId: String,
    private val context: Context
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        logger.info("adMobAppLog: addFailed $screenName $position $adId ${loadAdError.message}")
        Log.d("CHECK_LANGUAGE", "$screenName InterstitialAd Failed")

        adManager.interstitialAds[position] = null
        // A failed type 1 load still advances the ad counter, just as a shown ad would elsewhere.
        // With a required count of 3 and a stored counter of 3, the counter becomes 1.
        if (position == 1) {
            adManager.incrementAdCounter()
        }
        if (position == 1) {
            (adManager.adRepo as AdRepositoryImpl).exitInterstitialAd = null
        }
        callback?.invoke(null)
        adManager.interstitialLoading = false
        dismissMessage(
            context,
            "$screenName Interstitial Failed"
        )
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {

        Log.d("CHECK_LANGUAGE", "$screenName InterstitialAd is loaded")
        logger.debug("adMobAppLog: $screenName InterstitialAd is loaded")
        // Because the ad is stored before the callback runs, a callback that calls
        // requestInterstitialAd for the same type gets the cached ad back instead of starting a
        // new load.
        adManager.interstitialAds[position] = interstitialAd
        if (position == 1) {
            (adManager.adRepo as AdRepositoryImpl).exitInterstitialAd = interstitialAd
        }


        callback?.invoke(interstitialAd)

        adManager.interstitialLoading = false
        logger.heading("heading")
        logger.info(" onAdLoaded $screenName $position $adId")
        dismissMessage(context, "$screenName Interstitial Loaded")

        logAdLoaded(
            adId, "interstitial", screenName
        )
    }
}
