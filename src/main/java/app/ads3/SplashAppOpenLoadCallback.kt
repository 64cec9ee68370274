/*
 * Receives the outcome of the splash app-open load started by AdManager.appOpenAdDeferred. It
 * stores the ad in adManager.appOpenAd or clears that field, then passes the ad or null to
 * callback, which completes the splash Deferred. The screenName it logs and tags paid events with
 * is the ad unit id that appOpenAdDeferred passes in.
 */
package app.ads3

import android.util.Log
import logging.AppLogger.logger
import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import app.ads4.dismissMessage
import app.ads4.PaidEventLogger

class SplashAppOpenLoadCallback(
    private val adManager: AdManager,
    private val callback: ((AppOpenAd?) -> Unit)?,
    private val screenName: String,
    private val activity: Context
) : AppOpenAd.AppOpenAdLoadCallback() {
    /**
     * A failure clears the cached app-open ad and hands null to the result callback.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        logger.info("adMobAppLog: addFailed SplashActivity 0 $screenName ${loadAdError.message}")
        Log.d(
            "CHECK_LANGUAGE",
            "addFailed SplashActivity 0 $screenName ${loadAdError.message}"
        )
        adManager.appOpenAd = null
        callback?.invoke(null)
        dismissMessage(activity, "SplashActivity AppOpenAd Failed")
    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {

        logger.debug("adMobAppLog: SplashActivity AppOpenAd is loaded")
        // The ad is stored before the callback runs, so getAppOpenAd and showSplashAppOpenAdAd
        // already find it when the awaiting code resumes.
        adManager.appOpenAd = appOpenAd
        callback?.invoke(appOpenAd)
        logger.heading("heading")
        logger.info(" onAdLoaded SplashActivity 0 $screenName")
        dismissMessage(activity, "SplashActivity AppOpenAd Loaded")

        // The paid-event listener is attached after the callback has run, and it tags each event
        // with the ad unit id held in screenName.
        appOpenAd.onPaidEventListener = PaidEventLogger(screenName, "app_open", "SplashActivity", 2)
    }
}
