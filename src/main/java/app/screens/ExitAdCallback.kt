/*
 * Handles the outcome of an exit interstitial load for the landing screen. A loaded interstitial
 * is only stored on the AdManager; nothing here shows it. A null result falls back to a native
 * exit ad. A cached native ad on the AdManager is passed straight to a LandingScreenHandler with
 * case 4. Otherwise an AdLoader request is built, but only while the network is available, and
 * that same handler is given to the loader callbacks.
 */
package app.screens

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.almefen.translator.translate.all.languages.translator.app.AppResources
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.LandingScreen
import app.ads2.AdManager
import app.ads2.NativeAdListener
import app.ads4.dismissMessage
import app.ads4.isNetworkAvailable
import app.ads4.logError
import app.ads.CallbackHolder as NativeAdLoadedHandler
import logging.AppLogger

class ExitAdCallback(private val screen: LandingScreen, private val context: Context) : (Any?) -> Unit {

    override fun invoke(p1arg: Any?) {
        // A null argument means the interstitial failed to load; any non-null argument that is not
        // an InterstitialAd throws ClassCastException.
        val ad : InterstitialAd? = p1arg as InterstitialAd?
        if (ad == null) {
            logError("Exit Interstitial Failed to Load")
            logError("Exit Native Requested")

            val adHolder = screen.getAdHolder()

            val exitAdId = screen.getString(AppResources.string.exit_native_ad)
            // One handler instance serves both paths: it is invoked directly for a cached ad and
            // registered with the loader callbacks for a fresh one.
            val exitNativeCallback = LandingScreenHandler(screen, 4)

            val adManager = adHolder.adRepository as AdManager
            Log.d("EXIT_NATIVE", "exitNativeAd " + adManager.exitNativeAd + " ")
            val exitNativeAd = adManager.exitNativeAd
            // When offline and nothing is cached, no request is made and the handler is never
            // called, so no exit native ad is produced.
            if (exitNativeAd == null) {
                // Nothing cached: request a fresh exit native ad when online
                if (context.isNetworkAvailable()) {
                    AppLogger.logDebug("adMobAppLog: exit was null and is requested")
                    context.dismissMessage("exit Native Request")
                    val builder = AdLoader.Builder(context, exitAdId)
                    val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions)
                        .setAdChoicesPlacement(1).setMediaAspectRatio(2).build()
                    builder.withNativeAdOptions(nativeAdOptions)
                    // CallbackHolder case 3 receives the loaded NativeAd, while the
                    // NativeAdListener with case 0 receives the loader's ad events, including
                    // failure.
                    builder.forNativeAd(NativeAdLoadedHandler(3, context, adManager, exitNativeCallback, exitAdId))
                    builder.withAdListener(NativeAdListener(context, adManager, exitNativeCallback, 0))
                    val adLoader = builder.build()
                    // loadAd is asynchronous, so results arrive only through the callbacks
                    // registered above and never at this line.
                    adLoader.loadAd(AdRequest.Builder().build())
                }
            } else {
                exitNativeCallback.invoke(exitNativeAd)
            }
        } else {
            logError("Exit Interstitial Loaded")
            (screen.getAdHolder().adRepository as AdManager).homeInterstitialAd = ad
        }
    }
}
