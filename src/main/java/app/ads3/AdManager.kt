package app.ads3

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads2.AdRepository
import app.ads2.AdRepositoryImpl
import app.ads2.AppRepository
import app.ads2.TinyDbRepository
import app.ads2.TinyDbRepositoryImpl
import logging.AppLogger.logger
import app.models.AdInfo
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.almefen.translator.translate.all.languages.translator.app.di.AppStart
import com.almefen.translator.translate.all.languages.translator.app.remoteconfig.RemoteConfigDetails
import app.ads4.AppOpenAdManager
import app.ads4.dismissMessage
import app.ads4.isNetworkAvailable

class AdManager(
    private val appRepository: AppRepository,
    val adRepo: AdRepository,
    private val tinyDbRepository: TinyDbRepository
) : ViewModel() {

    val adLoadingState = MutableLiveData(false)

    var appOpenAd: AppOpenAd? = null
    var splashShown = false
    var interstitialAd: InterstitialAd? = null
    var splashInterstitialAd: InterstitialAd?
        get() = (adRepo as AdRepositoryImpl).splashInterstitialAd
        set(value) {
            (adRepo as AdRepositoryImpl).splashInterstitialAd = value
        }

    val secondInterstitialAd get() = (adRepo as AdRepositoryImpl).preHomeInterstitialAd
    var appOpenLoading = false
    var interstitialLoading = false
    var firstRequest = true

    /**
     * Builds the app-open manager once; later calls see a non-null adLoadState and do not reload.
     */
    fun initAppOpenAds(context: AppStart) {
        val repository = adRepo as AdRepositoryImpl
        if (repository.adLoadState == null) {
            Log.d("CHECK_APPOPEN", "initAppOpenAds: ")
            repository.adLoadState = AppOpenAdManager(context)
            repository.adLoadState!!.loadAd()
        }
    }

    fun hasSplashInterstitial(): Boolean {
        // True only once a position 1 interstitial has loaded or was cached into the exit slot.
        return (adRepo as AdRepositoryImpl).exitInterstitialAd != null
    }

    fun loadInterstitialAd(
        context: Context,
        screenName: String,
        id: String,
        adType: Int,
        callback: ((InterstitialAd?) -> Unit?)?,
    ) {
        logger.debug("zzz loadInterstitialAdAd $screenName $adType $id")
        dismissMessage(context, "$screenName Interstitial Request")
        InterstitialAd.load(
            context,
            id,
            AdRequest.Builder().build(),
            InterstitialLoadCallback(
                screenName, this, adType, callback, id, context
            )
        )
    }


    val nativeAds = hashMapOf<Int, AdInfo?>()
    fun getInAppUpdateMethod(): Int {
        // Falls back to 1 when the preference has never been written.
        return (tinyDbRepository as TinyDbRepositoryImpl).tinyDb.preferences
            .getInt("InApp_Updated_Method_Prefs", 1)
    }

    private val logTag = "TranslateAd"
    private val returnLogTag = "$logTag returning"

    /**
     * Maps native ad types 0 to 6 to their config entries; any other type yields null, and
     * loadNativeAd then does nothing.
     */
    private fun getRemoteConfigDetails(adType: Int): RemoteConfigDetails? {
        val remoteConfig = appRepository.getRemoteAdConfig()
        return when (adType) {
            0 -> {
                val remoteValue = remoteConfig?.homeNAd
                remoteValue
            }
            1 -> {
                val remoteValue = remoteConfig?.phrasesNAd
                remoteValue
            }
            2 -> {
                val remoteValue = remoteConfig?.preHomeNative
                remoteValue
            }

            3 -> {
                val remoteValue = remoteConfig?.langNAd
                remoteValue
            }
            4 -> {
                val remoteValue = remoteConfig?.cameraNAd
                remoteValue
            }
            5 -> {
                val remoteValue = remoteConfig?.historyNAd
                remoteValue
            }
            6 -> {
                val remoteValue = remoteConfig?.bannerNAd
                remoteValue
            }
            else -> null
        }
    }

    fun loadNativeAd(
        context: Context,
        screenName: String,
        adType: Int,
        callback: (AdInfo?) -> Unit
    ) {
        val remoteValue = getRemoteConfigDetails(adType)

        logger.info(" loadNative $adType ${remoteValue?.show.toString()}")
        // Hidden or missing config skips the request and never invokes the callback.
        if (remoteValue != null && remoteValue.show) {
            val adInformation = nativeAds[adType]
            logger.info(" loadNative $adType ${remoteValue?.show.toString()}")
            Log.d("HomeNativeADD", "adInformation $adInformation")

            if (adInformation == null) {
                Log.d("HomeNativeADD", "loadNative FirstTime")

                requestNativeAd(context, remoteValue.id, screenName, adType, callback)
                logger.info(" loadNativeCallback $callback screenName= $screenName}")
            } else {
                Log.d(
                    "HomeNativeADD",
                    "adInformation.first :" + adInformation.first.toString() + " and adInformation.third " + adInformation.third
                )

                // A pending entry (first set, no ad) and a loaded entry are both returned as is,
                // so a pending request is not duplicated.
                if (adInformation.first || adInformation.third != null) {
                    if (adInformation.second && adInformation.third == null) {
                        Log.d("HomeNativeADD", "loadNative Not FirstTime2")
                        requestNativeAd(context, remoteValue.id, screenName, adType, callback)
                    } else {
                        logger.debug(" $screenName native Ad is Already found")
                        callback.invoke(adInformation)

                    }
                } else {
                    // Failed entries (first clear, no ad) fall through to a new request.
                    Log.d("HomeNativeADD", "loadNative Not FirstTime1")
                    requestNativeAd(context, remoteValue.id, screenName, adType, callback)
                }
            }
        }
    }

    fun requestNativeAd(
        context: Context,
        adId: String,
        screenName: String,
        adType: Int,
        callback: (AdInfo?) -> Unit
    ) {
        logger.info("adMobAppLog: $screenName requestNative")
        logger.info("$screenName requestNative")

        when {
            // Offline returns before storing a pending entry, so state is unchanged and the
            // callback is not invoked.
            !isNetworkAvailable(context) -> {
                return
            }
        }

        // The pending marker is stored and reported before loading starts so repeated loadNativeAd
        // calls find it and do not request again.
        val newAdInfo = AdInfo(true, false, null)
        nativeAds[adType] = newAdInfo
        callback.invoke(newAdInfo)
        Log.e("TAG", "requestNative: 554554 1  $screenName")
        dismissMessage(context, "$screenName Request")
        val builder = AdLoader.Builder(context, adId)
        logger.info(" adId::: $adId")

        val videoOptions =
            VideoOptions.Builder().setStartMuted(true).build()

        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY).build()

        builder.withNativeAdOptions(adOptions)

        builder.forNativeAd(
            NativeAdLoadedHandler(
                screenName,
                this,
                adType,
                callback,
                adId
            )
        )

        builder.withAdListener(
            NativeAdListener(context, screenName, this, adType, callback)
        )
        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }


    fun requestInterstitialAd(
        context: Context,
        screenName: String,
        adType: Int,
        isSplash: Boolean = false,
        splashAdShown: Boolean = false,
        callback: ((InterstitialAd?) -> Unit)? = null
    ) {

        logger.heading("SplashInterstitialRequest")
        logger.info("$screenName  $adType")
        var remoteValue: RemoteConfigDetails? = null
        val remoteConfig = appRepository?.getRemoteAdConfig()
        // Splash ads ignore adType's config and are always shown: newIntId after a splash ad was
        // shown, returnIntId otherwise.
        if (isSplash) {
            if (splashAdShown) {
                remoteValue =
                    remoteConfig?.splashAd?.newIntId?.let { RemoteConfigDetails(it, true) }
            } else {

                remoteValue =
                    remoteConfig?.splashAd?.returnIntId?.let {
                        RemoteConfigDetails(
                            it,
                            true
                        )
                    }
            }
        } else {
            remoteValue = getRemoteValue(adType)

        }

        Log.d("CHECK_LANGUAGE", "remoteValue $remoteValue")
        // With no config or show off, nothing loads and the callback is never invoked.
        if (remoteValue != null && remoteValue.show) {
            logger.debug("zzz requestToLoadInterstitialAd $adType ${remoteValue.id}")

            val storedValue = interstitialAds[adType]
            Log.d("CHECK_LANGUAGE", "requestToLoadInterstitialAd inside remote $storedValue")
            // An already stored ad is reused; a failed load stores null, which allows a retry
            // here.
            if (storedValue == null) {

                // Only type 1 sets the loading flag; the load callback clears it on both outcomes.
                if (adType == 1) {
                    interstitialLoading = true
                }
                logger.info("adMobAppLog: requestToLoadInterstitialAd $screenName isSplash= $isSplash")

                loadInterstitialAd(
                    context,
                    screenName,
                    remoteValue.id,
                    adType,
                    callback
                )
            } else {
                Log.d("CHECK_LANGUAGE", " $screenName InterstitialAd is already loaded")
                logger.debug(" $screenName InterstitialAd is already loaded")
                callback?.invoke(storedValue)
            }
        }
    }

    val interstitialAds = hashMapOf<Int, InterstitialAd?>()
    fun getRemoteValue(adType: Int): RemoteConfigDetails? {
        Log.d("CHECK_LANGUAGE", "requestToLoadInterstitialAd getRemoteValue:")

        val remoteConfig = appRepository.getRemoteAdConfig()
        Log.d("USER_TYPE", "getRemoteValue: remoteConfig $remoteConfig ")

        // Type 0 and types above 7 have no interstitial config, so requestInterstitialAd loads
        // nothing for them.
        val remoteId = when (adType) {
            1 -> remoteConfig?.translateIntAd
            2 -> remoteConfig?.phrasesBackIntAd
            3 -> remoteConfig?.cameraTranslateIntAd
            4 -> remoteConfig?.preHomeInt
            5 -> remoteConfig?.splashFailedAd
            6 -> remoteConfig?.translateButton1
            7 -> remoteConfig?.exitIntAd
            0 -> null
            else -> null
        }
        return remoteId
    }

    fun releaseAds() {
    }

    /**
     * Counts up to the configured translate count and then wraps; with a count of 3 the stored
     * value goes 1, 2, 3, 1.
     */
    fun incrementAdCounter() {
        val store = tinyDbRepository as TinyDbRepositoryImpl

        val adCounter = store.getAdCounter()
        val requiredCount =
            appRepository.getTranslateCounter()

        // Starts over at 1 once the configured count is reached
        val count = if (adCounter == requiredCount) 1L else adCounter + 1
        logger.debug(" $logTag change counter count to $count")
        store.tinyDb.putLong("adCounter", count)
    }

    fun setAdCounter(adCounter: Long) {

        val store = tinyDbRepository as TinyDbRepositoryImpl

        store.tinyDb.putLong("adCounter", adCounter)
    }
}
