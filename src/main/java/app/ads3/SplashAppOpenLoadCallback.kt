package app.ads3

import android.util.Log
import app.callbacks.MultiCallback
import logging.AppLogger.logger
import app.splash.SplashAdResultCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import app.ads4.dismissMessage

class SplashAppOpenLoadCallback(
    private val adManager: AdManager,
    private val callback: SplashAdResultCallback?,
    private val screenName: String,
    private val activity: SplashActivity
) : AppOpenAd.AppOpenAdLoadCallback() {
    /**
     * A failure clears the cached app-open ad and never invokes the result callback, so callers
     * waiting on it get nothing.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        logger.info("adMobAppLog: addFailed SplashActivity 0 $screenName ${loadAdError.message}")
        Log.d(
            "CHECK_LANGUAGE",
            "addFailed SplashActivity 0 $screenName ${loadAdError.message}"
        )
        adManager.appOpenAd = null
        dismissMessage(activity, "SplashActivity AppOpenAd Failed")
    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {

        logger.debug("adMobAppLog: SplashActivity AppOpenAd is loaded")
        adManager.appOpenAd = appOpenAd
        // The callback runs before the paid-event listener is attached.
        callback?.invoke(appOpenAd)
        logger.heading("heading")
        logger.info(" onAdLoaded SplashActivity 0 $screenName")
        dismissMessage(activity, "SplashActivity AppOpenAd Loaded")

        appOpenAd.onPaidEventListener = MultiCallback(screenName, 17)
    }
}
