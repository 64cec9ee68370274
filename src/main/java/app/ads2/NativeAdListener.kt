/*
 * Handles load failures, successes and impressions for three native placements chosen by kind: 0
 * is exit, 1 is PreHome, and any other value is splash. A failure empties the matching AdManager
 * slot and calls back with null. PreHome is the exception: it records an AdInfo result and passes
 * that on instead. Successes only log, and impressions empty the exit or splash slot.
 */
package app.ads2

import android.content.Context
import app.ads4.dismissMessage
import logging.AppLogger
import app.models.AdInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Handles listener logic for Splash, PreHome, and Exit native ads.
 */
class NativeAdListener(
    private val context: Context,
    private val adManager: AdManager,
    private val callback: Any,
    private val kind: Int
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (kind) {
            0 -> {
                dismissMessage(context, "exit Native Failed")
                AppLogger.logger.d("adMobAppLog: exit native Ad AdFailedToLoad")
                adManager.exitNativeAd = null
                (callback as (NativeAd?) -> Unit).invoke(null)
            }
            1 -> {
                dismissMessage(context, "PreHome Failed")
                AppLogger.logger.d("adMobAppLog: PreHome native Ad AdFailedToLoad")
                val result = AdInfo(false, true, null)
                // Example: a failed PreHome load stores AdInfo(false, true, null) under key 2 of
                // preHomeAdResults and hands that same object to the callback.
                adManager.preHomeAdResults[2] = result
                (callback as (AdInfo?) -> Unit).invoke(result)
            }
            else -> {
                dismissMessage(context, "splash Native Failed")
                AppLogger.logger.d("adMobAppLog: splash native Ad AdFailedToLoad")
                adManager.splashNativeAd = null
                (callback as (NativeAd?) -> Unit).invoke(null)
            }
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        when (kind) {
            0 -> {
                AppLogger.logger.d("adMobAppLog: exit Native Ad Loaded")
            }
            1 -> {
                dismissMessage(context, "PreHome Native loaded")
                AppLogger.logger.d("adMobAppLog: PreHome native Ad loaded")
            }
            else -> {
                AppLogger.logger.d("adMobAppLog: splash Native Ad Loaded")
            }
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        // After an impression the exit or splash slot reads null, so the shown ad is not handed
        // out again. Kind 1 keeps its state, and splash clearing needs kind to be exactly 2,
        // unlike the failure branch.
        if (kind == 0) {
            adManager.exitNativeAd = null
        } else if (kind == 2) {
            adManager.splashNativeAd = null
        }
    }
}
