/*
 * A ViewModel that requests, caches and shows AdMob native, interstitial and app-open ads, keyed
 * by integer ad type, and picks the ad unit ids from the remote ad config. Native requests go from
 * loadNativeAd through requestNativeAd to NativeAdLoadedHandler and NativeAdListener, which write
 * AdInfo states into nativeAds and call back. Interstitials go from requestInterstitialAd through
 * loadInterstitialAd to InterstitialLoadCallback, which fills interstitialAds before calling back.
 * The splash path keeps one Deferred for each ad kind so that callers await a single request, then
 * shows that ad through AdDismissCallback. Counters and flags live in the key-value store that is
 * reached by casting tinyDbRepository to its concrete class.
 */
package app.ads3

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.ads4.inflateMainAd
import app.ads4.populateMainAd
import com.almefen.translator.translate.all.languages.translator.app.R
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads2.AdRepository
import app.ads2.AdManager as AdRepositoryImpl
import app.ads2.AppRepository
import app.ads2.TinyDbRepository
import app.ads2.AdCounterStore as TinyDbRepositoryImpl
import logging.AppLogger.logger
import app.models.AdInfo
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import android.app.Application
import com.almefen.translator.translate.all.languages.translator.app.remoteconfig.RemoteConfigDetails
import app.ads4.AppOpenAdManager
import app.ads4.dismissMessage
import app.ads4.isNetworkAvailable
import android.app.Activity
import app.splash.AdDismissCallback
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.resume

/**
 * The three repositories come in through the constructor, and the application context comes from
 * Koin. Several members cast adRepo and tinyDbRepository to their concrete classes, so other
 * implementations would fail at those casts.
 */
class AdManager(
    val appRepository: AppRepository,
    val adRepo: AdRepository,
    val tinyDbRepository: TinyDbRepository
) : ViewModel(), KoinComponent {

    /**
     * Resolved lazily by Koin. initializeSdks, interstitialAdDeferred and appOpenAdDeferred use
     * it, while the other loaders take a context from the caller.
     */
    private val context: Context by inject()
    /**
     * adRepository and nativeAdManager both return the same adRepo instance.
     */
    val adRepository: AdRepository get() = adRepo
    val nativeAdManager: AdRepository get() = adRepo
    val adLoadingState = MutableLiveData(false)

    /**
     * SplashAppOpenLoadCallback sets this on a successful load and clears it on failure, and it is
     * cleared again when the splash app-open ad closes. While it is set, appOpenAdDeferred
     * completes with it and loads nothing.
     */
    var appOpenAd: AppOpenAd? = null
    /**
     * Set to true by the show callbacks of both the splash interstitial and the splash app-open
     * ad.
     */
    var splashShown = false
    /**
     * Filled by getInterstitialAd(context, …) on success and by holdInterstitialAd. It is separate
     * from the interstitialAds map.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * The value is kept in the concrete repository, so it is shared with any other holder of that
     * repository.
     */
    var splashInterstitialAd: InterstitialAd?
        get() = (adRepo as AdRepositoryImpl).splashInterstitialAd
        set(value) {
            (adRepo as AdRepositoryImpl).splashInterstitialAd = value
        }

    /**
     * Reads preHomeInterstitialAd from the concrete repository on each access.
     */
    val secondInterstitialAd get() = (adRepo as AdRepositoryImpl).preHomeInterstitialAd
    var appOpenLoading = false
    /**
     * Only requestInterstitialAd for type 1 sets this to true. InterstitialLoadCallback clears it
     * after any load finishes, whether it succeeded or failed.
     */
    var interstitialLoading = false
    var firstRequest = true

    /**
     * Creates the AppOpenAdManager and starts its load only while the repository has none. Later
     * calls find it set and do nothing.
     */
    fun initAppOpenAds(context: Application) {
        val repository = adRepo as AdRepositoryImpl
        if (repository.adLoadState == null) {
            Log.d("CHECK_APPOPEN", "initAppOpenAds: ")
            repository.adLoadState = AppOpenAdManager(context)
            repository.adLoadState!!.loadAd()
        }
    }

    /**
     * Checks exitInterstitialAd, which InterstitialLoadCallback fills only for type 1 loads and
     * InterstitialCacheSetter fills for its type 0.
     */
    fun hasSplashInterstitial(): Boolean {
        return (adRepo as AdRepositoryImpl).exitInterstitialAd != null
    }

    /**
     * Issues a new request on every call without checking interstitialAds.
     * InterstitialLoadCallback stores the result under adType before invoking callback. Callers
     * that want a cached ad use requestInterstitialAd.
     */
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


    /**
     * Native ad state for each ad type, as AdInfo(first, second, third): (true, false, null) means
     * a request is in flight, (false, false, ad) means the ad is loaded, and (false, true, null)
     * means the load failed or an impression was recorded.
     */
    val nativeAds = hashMapOf<Int, AdInfo?>()
    /**
     * Returns 1 when no value has been stored under "InApp_Updated_Method_Prefs".
     */
    fun getInAppUpdateMethod(): Int {
        return (tinyDbRepository as TinyDbRepositoryImpl).tinyDB.preferences
            .getInt("InApp_Updated_Method_Prefs", 1)
    }

    val logTag = "TranslateAd"
    val returnLogTag = "$logTag returning"

    /**
     * Maps native ad types 0 to 6 to their slots in the remote config. Any other type, or a
     * missing config, gives null, and loadNativeAd then does nothing.
     */
    fun getRemoteConfigDetails(adType: Int): RemoteConfigDetails? {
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

    /**
     * Returns without calling callback when there are no config details for adType or when show is
     * false. Otherwise it either reuses the stored AdInfo or requests a new ad.
     */
    fun loadNativeAd(
        context: Context,
        screenName: String,
        adType: Int,
        callback: (AdInfo?) -> Unit
    ) {
        val remoteValue = getRemoteConfigDetails(adType)

        logger.info(" loadNative $adType ${remoteValue?.show.toString()}")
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

                // Worked cases: the in-flight marker (true, false, null) and a loaded entry
                // (false, false, ad) both reach the inner else, so the callback gets the stored
                // entry and no second request is made. A failed or seen entry (false, true, null)
                // falls to the outer else and requests a fresh ad.
                if (adInformation.first || adInformation.third != null) {
                    // Requests again only for an entry that has both first and second set with no
                    // ad. The states listed at nativeAds never produce this combination.
                    if (adInformation.second && adInformation.third == null) {
                        Log.d("HomeNativeADD", "loadNative Not FirstTime2")
                        requestNativeAd(context, remoteValue.id, screenName, adType, callback)
                    } else {
                        logger.debug(" $screenName native Ad is Already found")
                        callback.invoke(adInformation)

                    }
                } else {
                    Log.d("HomeNativeADD", "loadNative Not FirstTime1")
                    requestNativeAd(context, remoteValue.id, screenName, adType, callback)
                }
            }
        }
    }

    /**
     * Returns with no callback and leaves nativeAds untouched when the network is unavailable.
     * Otherwise the callback runs at once with the in-flight marker and runs again from
     * NativeAdLoadedHandler or NativeAdListener, so callers must handle several calls, some with a
     * null ad.
     */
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
            !isNetworkAvailable(context) -> {
                return
            }
        }

        // The marker is stored before the load starts, so a loadNativeAd for the same type during
        // the load returns the marker instead of starting a second request.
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

        // The loaded handler delivers the ad, and the listener delivers failures and impressions.
        // Both write to nativeAds under the same adType and share the same callback.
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


    /**
     * On the splash path, splashAdShown = true selects newIntId and false selects returnIntId.
     * interstitialAdDeferred passes isUsingFirstTime(), so first-time users get newIntId. Splash
     * details are built with show = true. Other types take their details from getRemoteValue. When
     * no details exist or show is false, callback is not invoked.
     */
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
        if (remoteValue != null && remoteValue.show) {
            logger.debug("zzz requestToLoadInterstitialAd $adType ${remoteValue.id}")

            // A non-null entry is a loaded ad that has not been cleared. InterstitialLoadCallback
            // clears an entry on failure, and the type 0 entry is also cleared when the splash
            // interstitial closes.
            val storedValue = interstitialAds[adType]
            Log.d("CHECK_LANGUAGE", "requestToLoadInterstitialAd inside remote $storedValue")
            if (storedValue == null) {

                // Only type 1 marks interstitialLoading. The load callback resets the flag for
                // every type.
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

    /**
     * Loaded interstitials keyed by ad type, where 0 is the splash interstitial.
     * InterstitialLoadCallback writes the entries.
     */
    val interstitialAds = hashMapOf<Int, InterstitialAd?>()
    /**
     * Maps interstitial types 1 to 7 to their config slots. Type 0 and unknown types give null, so
     * outside the splash path requestInterstitialAd does nothing for them.
     */
    fun getRemoteValue(adType: Int): RemoteConfigDetails? {
        Log.d("CHECK_LANGUAGE", "requestToLoadInterstitialAd getRemoteValue:")

        val remoteConfig = appRepository.getRemoteAdConfig()
        Log.d("USER_TYPE", "getRemoteValue: remoteConfig $remoteConfig ")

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
     * Worked example: with a translate counter of 3 and a stored counter of 1, successive calls
     * store 2, 3, then 1. A stored counter above the required count, for example 5 against 3, also
     * goes back to 1.
     */
    fun incrementAdCounter() {
        val store = tinyDbRepository as TinyDbRepositoryImpl

        val adCounter = store.getAdCounter()
        val requiredCount =
            appRepository.getTranslateCounter()

        // Starts over at 1 once the configured count is reached
        val count = if (adCounter >= requiredCount) 1L else adCounter + 1
        logger.debug(" $logTag change counter count to $count")
        store.tinyDB.putLong("adCounter", count)
    }

    /**
     * Overwrites the "adCounter" value that incrementAdCounter writes, without checking it against
     * the translate counter.
     */
    fun setAdCounter(adCounter: Long) {

        val store = tinyDbRepository as TinyDbRepositoryImpl

        store.tinyDB.putLong("adCounter", adCounter)
    }

    /** Starts the Mobile Ads SDK and returns once it reports its initialisation complete. */
    suspend fun initializeSdks() = suspendCancellableCoroutine<Unit> { continuation ->
        MobileAds.initialize(context) { if (continuation.isActive) continuation.resume(Unit) }
    }

    /**
     * Returns true when "using_first_time" has never been stored. Nothing in this class writes
     * that key.
     */
    private fun isUsingFirstTime(): Boolean =
        (tinyDbRepository as TinyDbRepositoryImpl).tinyDB.preferences.getBoolean("using_first_time", true)

    /**
     * The splash ad from the remote config: 0 an interstitial, 1 an app-open ad, -1 none (no config
     * or splash ads off). Priority 1 always picks app-open, 2 only for returning users, 3 only for
     * first-time users; any other value picks the interstitial.
     */
    val splashAdType: Int
        get() {
            val splashAd = appRepository.getRemoteAdConfig()?.splashAd ?: return -1
            if (!splashAd.show) return -1
            val firstTime = isUsingFirstTime()
            // && binds tighter than ||. Example: with priority 2 and a first-time user, every
            // clause is false, so the result is 0 (interstitial). With priority 3 and the same
            // user, the result is 1.
            return if (splashAd.priority == 1 || splashAd.priority == 2 && !firstTime || splashAd.priority == 3 && firstTime) 1 else 0
        }

    /**
     * These are private and nothing in this class resets them, so each splash request runs at most
     * once for each AdManager instance, and later callers get the same Deferred.
     */
    private var splashInterstitialResult: CompletableDeferred<InterstitialAd?>? = null
    private var splashAppOpenResult: CompletableDeferred<AppOpenAd?>? = null

    /**
     * Requests the splash interstitial (type 0) once and completes with it, or with null when it
     * fails or when the config requests none.
     */
    fun interstitialAdDeferred(): Deferred<InterstitialAd?> {
        splashInterstitialResult?.let { return it }
        val result = CompletableDeferred<InterstitialAd?>()
        splashInterstitialResult = result
        val splashAd = appRepository.getRemoteAdConfig()?.splashAd
        // This check mirrors the id that requestInterstitialAd picks for the same user. If that id
        // were null, requestInterstitialAd would never call back and the Deferred would never
        // complete, so this case completes with null here instead.
        if (splashAd == null || !splashAd.show ||
            (if (isUsingFirstTime()) splashAd.newIntId else splashAd.returnIntId) == null
        ) {
            result.complete(null)
        } else {
            // The callback runs with the loaded ad, or with null from onAdFailedToLoad. If slot 0
            // already holds an ad, it runs at once with that ad.
            requestInterstitialAd(context, "SplashActivity", 0, true, isUsingFirstTime()) { result.complete(it) }
        }
        return result
    }

    /** The loaded splash interstitial (type 0), or null. */
    @JvmName("splashInterstitial")
    fun getInterstitialAd(): InterstitialAd? = interstitialAds[0]

    /**
     * Loads the splash app-open ad once (first-time users get the new id, returning users the
     * return id) and completes with it, or with null when it fails or no id is configured.
     */
    fun appOpenAdDeferred(): Deferred<AppOpenAd?> {
        splashAppOpenResult?.let { return it }
        val result = CompletableDeferred<AppOpenAd?>()
        splashAppOpenResult = result
        val splashAd = appRepository.getRemoteAdConfig()?.splashAd
        val id = if (isUsingFirstTime()) splashAd?.newAppOpenId else splashAd?.returnAppOpenId
        // An app-open ad that is already loaded completes the Deferred at once without a second
        // load. In the other cases listed here, the Deferred completes with whatever appOpenAd
        // holds, which may be null.
        if (appOpenAd != null || splashAd == null || !splashAd.show || id.isNullOrEmpty()) {
            result.complete(appOpenAd)
        } else {
            // The ad unit id is passed as the callback's screenName, which it logs and uses to tag
            // paid events.
            AppOpenAd.load(
                context, id, AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                SplashAppOpenLoadCallback(this, { result.complete(it) }, id, context)
            )
        }
        return result
    }

    /** The loaded splash app-open ad, or null. */
    @JvmName("splashAppOpenAd")
    fun getAppOpenAd(): AppOpenAd? = appOpenAd

    /**
     * Shows the splash interstitial. dismissAdListener runs when it closes; adLoadedListener runs
     * instead when there is no ad or it fails to show, so the splash moves on either way.
     */
    fun showSplashInterstitialAd(
        activity: Activity,
        interstitialAd: InterstitialAd?,
        adLoadedListener: () -> Unit,
        dismissAdListener: () -> Unit
    ) {
        if (interstitialAd == null) {
            adLoadedListener()
            return
        }
        // Slot 0 is cleared before dismissAdListener runs, so a later type 0 request loads a new
        // ad instead of returning the one just shown.
        interstitialAd.fullScreenContentCallback = AdDismissCallback(
            { interstitialAds[0] = null; dismissAdListener() }, activity, adLoadedListener, { splashShown = true }, 1
        )
        interstitialAd.show(activity)
    }

    /**
     * Shows the splash app-open ad. showForFirstTimeListener runs when it appears and
     * dismissAdListener when it closes; adLoadedListener runs instead when there is no ad or it
     * fails to show.
     */
    fun showSplashAppOpenAdAd(
        activity: Activity,
        adLoadedListener: () -> Unit,
        showForFirstTimeListener: () -> Unit,
        dismissAdListener: () -> Unit
    ) {
        val ad = appOpenAd
        if (ad == null) {
            adLoadedListener()
            return
        }
        // Clearing appOpenAd on close sends a later call to this method, and getAppOpenAd, down
        // the no-ad path.
        ad.fullScreenContentCallback = AdDismissCallback(
            { appOpenAd = null; dismissAdListener() }, activity, adLoadedListener,
            { splashShown = true; showForFirstTimeListener() }, 0
        )
        ad.show(activity)
    }

    // --- The home tab (home.HomeFragment) ---

    /** Raised by a finished translation so the home tab considers the rating prompt once. */
    var shouldCheckRating = false

    /** The rating prompt's cycle count ("ratingCount": 1 or 2, 1 when never stored); the prompt is offered at 1. */
    fun getLaunchCount(): Int = (tinyDbRepository as TinyDbRepositoryImpl).tinyDB.preferences.getInt("ratingCount", 1)

    /** Loads the home native ad (type 0) and shows it in [container] once it has loaded. */
    suspend fun showNativeAd(container: View) = showNative(container, "HomeNative", 0)

    /** Loads the banner-slot native ad (type 6) and shows it in [container] once it has loaded. */
    suspend fun showBannerAd(container: View) = showNative(container, "HomeBanner", 6)

    /**
     * The callback can run several times, first with the in-flight marker and then with the
     * result. Only a call that carries an ad, with a FrameLayout container, inflates the template
     * and fills it. Other container types show nothing.
     */
    private fun showNative(container: View, screenName: String, adType: Int) {
        loadNativeAd(container.context, screenName, adType) { info ->
            val ad = info?.third
            if (ad != null && container is FrameLayout) {
                container.inflateMainAd(R.layout.main_native_ad_template)?.populateMainAd(ad)
            }
        }
    }

    // --- The home shell (main screen, language screen) ---

    /** The home native ad (type 0) once it has loaded; the main screen's bottom bar shows it. */
    val nativeAdLiveData = MutableLiveData<AdInfo?>()

    /**
     * Loads an interstitial with [adId] into [interstitialAd] (the language screen shows it when
     * the user leaves); [callback] says whether it loaded.
     */
    fun getInterstitialAd(context: Context, screenName: String, adId: String, adType: Int, callback: (Boolean?) -> Unit) {
        // The load also passes through InterstitialLoadCallback, so interstitialAds[adType] is
        // updated as well. interstitialAd is overwritten only on success, so a failed load keeps
        // the previous ad. callback receives false on failure.
        loadInterstitialAd(context, screenName, adId, adType) { ad ->
            if (ad != null) interstitialAd = ad
            callback(ad != null)
        }
    }

    /** Set once an interstitial has been shown (the landing and language screens record it). */
    var isInterstitialShown = false

    /** The names the camera's interstitial callback uses: the loaded interstitials, the counter store, the held ad. */
    val loadedAds get() = interstitialAds
    val counterStore get() = tinyDbRepository

    /**
     * This writes the same field as the interstitialAd property. The JVM name avoids a clash with
     * that property's generated setter.
     */
    @JvmName("holdInterstitialAd")
    fun setInterstitialAd(ad: InterstitialAd?) {
        interstitialAd = ad
    }
}
