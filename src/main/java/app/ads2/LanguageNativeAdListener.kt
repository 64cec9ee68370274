/*
 * Reacts to load events for native ads started by AdManager. It resets the manager's in-flight
 * flag on every load or failure so the next request can proceed. The constructor decides which
 * state it touches: the languages-list form works on isLanguageListLoading and
 * languageListNativeAd, and the named form works on isLanguageRequested and both native slots.
 * Loaded ads reach callers through a separate loaded listener, so this class reports only
 * failures, as null, and impressions for the list form.
 */
package app.ads2

import android.content.Context
import android.util.Log
import app.ads4.dismissMessage
import logging.AppLogger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * kind 0 is the languages-list ad, with payload the ad callback and callback the impression
 * callback. kind 1 holds the ad name as payload and a one-argument lambda as callback.
 */
class LanguageNativeAdListener : AdListener {

    private val kind: Int
    private val context: Context
    private val adManager: AdManager
    private val payload: Any
    private val callback: Any

    // Languages list native ad
    constructor(preferencesManager: Context, adManager: AdManager, languageListAdCallback: (NativeAd) -> Unit, voidCallback: () -> Unit) {
        this.kind = 0
        this.context = preferencesManager
        this.adManager = adManager
        this.payload = languageListAdCallback
        this.callback = voidCallback
    }

    // Native ad requested by name
    constructor(context: Context, adName: String, adManager: AdManager, callback: Any) {
        this.kind = 1
        this.context = context
        this.payload = adName
        this.adManager = adManager
        this.callback = callback
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        if (this.kind != 0) {
            val adName = this.payload as String
            dismissMessage(this.context, "$adName Native Failed")
            AppLogger.logger.d("adMobAppLog: $adName native Ad AdFailedToLoad")
            this.adManager.isLanguageRequested = false
            this.adManager.secondaryNativeAd = null
            // Both slots are emptied on failure, so a secondary ad cached by an earlier load is
            // lost as well before the caller receives null.
            this.adManager.primaryNativeAd = null
            (this.callback as (Any?) -> Unit).invoke(null)
        } else {
            dismissMessage(this.context, "languages list Native Failed")
            Log.d("CHECK_AD", "Language Native FailedToLoad")
            AppLogger.logger.d("adMobAppLog: languages list native Ad AdFailedToLoad")
            // Resets the list flag so a later request for the list ad is not blocked. The payload
            // lambda, not the impression callback, receives the null.
            this.adManager.isLanguageListLoading = false
            this.adManager.languageListNativeAd = null
            (this.payload as (NativeAd?) -> Unit).invoke(null)
        }
    }

    override fun onAdImpression() {
        if (this.kind != 0) {
            // The named form reports nothing on impression; only the list form calls its void
            // callback.
            super.onAdImpression()
        } else {
            super.onAdImpression()
            Log.d("CHECK_AD", "Language Native onAdImpression")
            (this.callback as () -> Unit).invoke()
        }
    }

    override fun onAdLoaded() {
        if (this.kind != 0) {
            super.onAdLoaded()
            val adName = this.payload as String
            dismissMessage(this.context, "$adName Native loaded")
            this.adManager.isLanguageRequested = false
            AppLogger.logger.d("adMobAppLog: $adName Native Ad Loaded")
        } else {
            super.onAdLoaded()
            Log.d("CHECK_AD", "Language Native onAdLoaded")
            this.adManager.isLanguageListLoading = false
            AppLogger.logger.d("adMobAppLog: languages list Native Ad Loaded")
        }
    }
}
