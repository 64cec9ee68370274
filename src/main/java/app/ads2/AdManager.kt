/*
 * Keeps one slot per ad placement for native and interstitial ads, and starts the native ad loads
 * that fill some of them. requestNativeAd builds an AdLoader with two listeners. A
 * NativeAdLoadedCallback writes the loaded ad into the primary or secondary slot and passes it on.
 * A LanguageNativeAdListener resets the in-flight flag and, on failure, empties the slots and
 * hands null to the caller. loadNativeLanguageAd sits in front of requestNativeAd and either
 * answers at once from the primary slot or starts a new load. Screens read these slots and flags
 * through AdRepository as shared mutable state, and clear() resets them together.
 */
package app.ads2

import android.content.Context
import android.util.Log
import app.ads4.AppOpenAdManager
import app.ads4.dismissMessage
import app.ads4.isNetworkAvailable
import app.loaders.AdLoaderListener
import logging.AppLogger
import app.models.AdInfo
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/** The app-wide store of loaded ads that screens share through the ad view model. */
interface AdRepository {
    var adLoadState: AppOpenAdManager?
    var primaryNativeAd: NativeAd?
    var langNativeAd: NativeAd?
    var isLanguageNativeRequested: Boolean
    var resultInterstitialAd: InterstitialAd?
    var exitInterstitialAd: InterstitialAd?
    var languageInterstitialAd: InterstitialAd?

    fun loadNativeLanguageAd(adName: String, context: Context, id: String, callback: (NativeAd?) -> Unit)
}

/**
 * Holds loaded native and interstitial ads and requests native ads.
 */
class AdManager(val appRepository: AppRepository) : AdRepository {
     var preHomeInterstitialAd: InterstitialAd? = null
     var homeInterstitialAd: InterstitialAd? = null
     override var resultInterstitialAd: InterstitialAd? = null
    private val adsByName: MutableMap<String, Any?> = HashMap()
    override var primaryNativeAd: NativeAd? = null
    var secondaryNativeAd: NativeAd? = null
    var exitAdRequested = false
    var exitNativeAd: NativeAd? = null
    var splashNativeAd: NativeAd? = null
    var languageListNativeAd: NativeAd? = null
    var isLanguageListLoading = false
    /**
     * These two overrides delegate to languageListNativeAd and isLanguageListLoading through
     * property references, so reads and writes through AdRepository and AdManager reach the same
     * storage, and resetting the backing properties resets both views.
     */
    override var langNativeAd: NativeAd? by this::languageListNativeAd
    override var isLanguageNativeRequested: Boolean by this::isLanguageListLoading
    /**
     * Set when requestNativeAd starts a load and reset by LanguageNativeAdListener when that load
     * succeeds or fails; while it is true, loadNativeLanguageAd ignores new requests without
     * calling back.
     */
    var isLanguageRequested = false
    var splashInterstitialAd: InterstitialAd? = null
    override var exitInterstitialAd: InterstitialAd? = null
    override var languageInterstitialAd: InterstitialAd? = null
    override var adLoadState: AppOpenAdManager? = null
    /**
     * Written by NativeAdListener kind 1 when a PreHome load fails; emptied by clear().
     */
    val preHomeAdResults: MutableMap<Int, AdInfo?> = HashMap()


    init {
        AppLogger.logger.info("repoInitTriggered::")
    }


    /**
     * Resets every ad slot, request flag and both maps. After this, loadNativeLanguageAd starts a
     * fresh request instead of returning a cached primary ad.
     */
    fun clear() {
        adsByName.clear()
        preHomeAdResults.clear()
        exitAdRequested = false
        primaryNativeAd = null
        exitNativeAd = null
        splashNativeAd = null
        languageListNativeAd = null
        secondaryNativeAd = null
        preHomeInterstitialAd = null
        homeInterstitialAd = null
        resultInterstitialAd = null
        isLanguageRequested = false
        isLanguageListLoading = false
        splashInterstitialAd = null
        exitInterstitialAd = null
        languageInterstitialAd = null
        adLoadState = null
        AppLogger.logger.info("All ads have been cleared")
    }

    fun requestPreHomeNative(
        context: Context,
        adUnitId: String,
        callback: (AdInfo?) -> Unit
    ) {

        AppLogger.logger.info("adMobAppLog: PreHome requestNative")

        // With no network the method returns silently and never invokes the callback, so callers
        // must not wait on it.
        if (!isNetworkAvailable(context)) return


        dismissMessage(context, "PreHome Native Request")

        val builder = AdLoader.Builder(context, adUnitId)

        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        // Accepts any media aspect ratio, unlike requestNativeAd, which asks for landscape media;
        // both start video muted.
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
            .build()

        builder.withNativeAdOptions(adOptions)
        builder.forNativeAd(
            AdLoaderListener(
                this,
                adUnitId, callback, 5
            )
        )

        // The same callback goes to both listeners. On failure, NativeAdListener kind 1 records a
        // result in preHomeAdResults and invokes the callback with it.
        builder.withAdListener(NativeAdListener(context, this, callback, 1))

        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())

    }

    private fun requestNativeAd(
        isSecondary: Boolean,
        adName: String,
        context: Context, adUnitId: String, callback: (NativeAd?) -> Unit
    ) {

        // Returns before isLanguageRequested is set, so an offline call leaves later calls free to
        // try again; the callback is not invoked.
        if (!isNetworkAvailable(context)) return

        AppLogger.logger.info("adMobAppLog: $adName was null and is requested")

        dismissMessage(context, "$adName Native Request")

        // Set before the load starts so that a second loadNativeLanguageAd call made while this
        // load is in flight returns early.
        isLanguageRequested = true
        val builder = AdLoader.Builder(context, adUnitId)
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
            .build()
        builder.withNativeAdOptions(adOptions)
        // isSecondary decides whether the loaded ad lands in secondaryNativeAd or primaryNativeAd
        // before the callback runs.
        builder.forNativeAd(
            NativeAdLoadedCallback(
                isSecondary,
                this,
                callback,
                adUnitId,
                adName
            )
        )
        // On failure this listener clears both native slots and calls the callback with null, so
        // the caller gets either the loaded ad or null.
        builder.withAdListener(
            LanguageNativeAdListener(
                context,
                adName, this, callback
            )
        )
        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }


    override fun loadNativeLanguageAd(
        adName: String,
        context: Context, id: String, callback: (NativeAd?) -> Unit
    ) {
        Log.d("AD_FAILED_DATA", "loadNativeLanguage: $primaryNativeAd ")
        if (primaryNativeAd == null) {
            Log.d("AD_FAILED_DATA", "isLanguageRequested true $isLanguageRequested:")
            // Example: primaryNativeAd is null and a load is in flight, so this call returns
            // without invoking its callback. Only the first caller's callback hears about the ad
            // when it arrives.
            if (isLanguageRequested) return
            Log.d("AD_FAILED_DATA", "requestNativeLanguage:")
            requestNativeAd(
                false,
                adName,
                context, id, callback
            )
        } else {
            // The cached ad stays in its slot, so repeated calls keep returning the same NativeAd
            // instance until clear() or a failed load empties it.
            Log.d("AD_FAILED_DATA", "native callback:")
            // If native ad is already loaded, return it immediately
            callback.invoke(primaryNativeAd!!)
        }
    }
}
