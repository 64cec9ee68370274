/*
 * Runs the launch screen. It picks the splash graph's start destination, starts the Play update
 * check, remote config and ad SDK setup, and arms a countdown that ends in moveToNext. moveToNext
 * shows the splash interstitial if it has arrived, else the app-open ad, else routes on directly.
 * Each ad's listeners lead to navigateAfterAd, which opens the language screen or calls
 * navigateToHomeScreen; that in turn starts HomeActivity or the premium screen. isMovingToNext and
 * isNavigatedToHome let those hand-offs happen once, while isPaused and the lifecycle callbacks
 * stop and restart the timer.
 */
package com.almefen.translator.translate.all.languages.translator.app.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData as Q_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.splash.BaseViewBindingActivity
import binding.SplashBinding2
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.di.AppStart
import common.premiumRequested
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ads2.AppRepository
import app.screens.CheckLocalizationDialog
import app.screens.ActionSplashFragmentToPremiumFragment as SplashToPremiumArgs
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.ads4.AppOpenAdManager
import app.ads4.ConsentManager
import app.splash.SplashAdResultCallback
import app.splash.fetchRemoteConfigCoroutine
import app.ads4.isNetworkAvailable
import app.ads4.logAnalyticsEvent
import app.ads4.navigateSafely
import app.ads3.AdManager
import app.ads3.SettingsViewModel

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseViewBindingActivity<SplashBinding2>() {

    companion object {
        const val ZERO = 0
    }

    private val ads by lazy { adManager }
    /**
     * Stays null until bindViews creates it, so the ?. calls in onResume, onDestroy and
     * updateListener do nothing before then.
     */
    var appUpdateManager: AppUpdateManager? = null
    /**
     * Filled by the coroutines in bindViews once the matching deferred completes. moveToNext
     * prefers this over splashAppOpenAd, and onStart shortens the timeout when either is set.
     */
    var splashInterstitialAd: InterstitialAd? = null
    var splashAppOpenAd: AppOpenAd? = null
    var splashNativeAd: NativeAd? = null
    /**
     * Built only after initializeSdks returns, so onStart and onPause may still see null.
     * moveToNext drops it after firing, which leaves a later onStart nothing to restart.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Keeps the bindViews coroutine from starting the timer if onPause or onStop ran while the
     * SDKs were still initialising.
     */
    private var isPaused: Boolean = false
    /**
     * This class only reads it. Along with shouldSelectLanguageEveryTime and a network, it must be
     * true for any path here to open the language screen.
     */
    var isSubscriptionChecked: Boolean = false
    /**
     * Guards only the HomeActivity branch of navigateToHomeScreen, so HomeActivity is started at
     * most once.
     */
    private var isNavigatedToHome = false
    /**
     * Never reset, so moveToNext does its work once per activity instance, whether the timer or
     * another caller reaches it first.
     */
    private var isMovingToNext = false
    /**
     * Both are Koin view models scoped to this activity, resolved lazily on first use.
     */
    val appPreferences: SettingsViewModel by viewModel()
    val adManager: AdManager by viewModel()

    /**
     * Resolved eagerly from Koin when the activity object is constructed, before onCreate.
     */
    val appRepository: AppRepository = get()
    val isLoadingLiveData = Q_2(false)
    /**
     * Read once, when the CountDownTimer is built; a change made afterwards does not alter a timer
     * that already exists.
     */
    var splashTimeoutMillis: Long = 11000

    /**
     * Set to true when request 501 comes back cancelled.
     */
    val showLanguageLiveData = Q_2(false)

    val adLoadedLiveData = Q_2<Boolean>()
    val adFailedLiveData = Q_2<Boolean>()

    /** Set when the splash app-open or interstitial request has answered. */
    val firstLiveData = Q_2(false)
    /** Set when the language-screen interstitial is held. */
    val secondLiveData = Q_2(false)
    /**
     * The ConsentManager is created only on first access of .value.
     */
    val remoteConfigLazy: Lazy<ConsentManager> = lazy { ConsentManager(this) }
    /** Receives the splash interstitial (SplashAdResultCallback kind 6). */
    val onAdLoadedCallback = SplashAdResultCallback(this, 6)
    /** Receives the splash app-open ad (SplashAdResultCallback kind 0). */
    val onAdFailedCallback = SplashAdResultCallback(this, 0)

    /** Requests the interstitial that the language screen shows. */
    fun preloadLanguageInterstitial() {
        // The answer arrives in SplashAdResultCallback kind 5, bound to this activity.
        adManager.requestInterstitialAd(this, "select Language", 5, false, false, SplashAdResultCallback(this, 5))
    }

    private val adDismissCallback: () -> Unit = { navigateAfterAd() }
    private val timeoutCallback: () -> Unit = { moveToNext() }

    /**
     * A cancelled result for 500 closes every activity in this task with finishAffinity. A
     * cancelled result for 501 raises showLanguageLiveData instead. Any other code or result is
     * ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            500 -> {
                if (resultCode == RESULT_CANCELED) {
                    finishAffinity()
                }
            }

            501 -> {
                if (resultCode == RESULT_CANCELED) {
                    showLanguageLiveData.value = true
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unhooks the install listener that onResume registers.
        appUpdateManager?.unregisterListener(updateListener)
    }

    /**
     * Once Play reports the update as DOWNLOADED, completeUpdate asks Play to install it.
     */
    private val updateListener: InstallStateUpdatedListener =
        InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager?.completeUpdate()
            }
        }

    override fun onPause() {
        isPaused = true
        // After cancel, start() runs the full duration again, so onStart restarts the whole
        // timeout, not what was left of it.
        countDownTimer?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        appUpdateManager?.registerListener(updateListener)
    }

    override fun onStart() {
        super.onStart()
        val navController = findNavController(R.id.splash_host_fragment)
        AppLogger.logger.info("CurrentSplashLabel")
        AppLogger.logger.debug(navController.currentDestination?.label.toString())
        // The timer is restarted only while the splash screen is showing; on the premium start
        // destination, nothing is resumed.
        if (navController.currentDestination?.id == R.id.splashFragment) {
            isPaused = false
            // Example: the default 11000 with a loaded ad becomes 5000, and so does any value
            // below 3000. A timer already built keeps its original duration.
            if (splashTimeoutMillis < 3000 || splashInterstitialAd != null || splashAppOpenAd != null) {
                splashTimeoutMillis = 5000
            }
            countDownTimer?.start()
        }
    }

    override fun onStop() {
        isPaused = true
        countDownTimer?.cancel()
        super.onStop()
    }

    override fun createBindingInflater(): (LayoutInflater) -> SplashBinding2 {
        return SplashBinding2::inflate
    }

    override fun bindViews(binding: SplashBinding2) {
        // Logs the first-open event and, on first use, turns on the language prompt for every
        // launch.
        if (appPreferences.isLogsFirstTime()) {
            logAnalyticsEvent(this@SplashActivity, "fo_first_open", "fo_first_open")
        }
        if (appPreferences.isUsingFirstTime()) {
            appPreferences.setSelectLanguageEveryTime(true)
        }

        // The cast throws if splash_host_fragment is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.splash_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.splash_graph)

        // Set the start destination based on premiumRequested
        graph.setStartDestination(
            if (premiumRequested) {
                // The global flag is consumed here, so only this launch starts on the premium
                // screen.
                premiumRequested = false // Reset immediately
                R.id.premiumFragment
            } else {
                R.id.splashFragment
            }
        )
        navController.setGraph(graph, null)
        // Clears the shared app-open loading flag and the repository's ad load state before the
        // splash makes its own requests.
        AppOpenAdManager.isLoadingAd = false
        adManager.adRepository.adLoadState = null
        appUpdateManager = AppUpdateManagerFactory.create(this@SplashActivity)
        appPreferences.appRepository.getTranslateCounter()
        adManager.setAdCounter(1L)
        // Throws ClassCastException if the application class is not AppStart.
        val start = applicationContext as AppStart
        Log.e("CHECK_LANGUAGE", "isNetworkAvailable ${start.isNetworkAvailable()}")
        // Offline trace: navigateAfterAd skips the language screen, which needs a network.
        // navigateToHomeScreen then sees no network and starts HomeActivity at once, with no timer
        // and no ads.
        if (start.isNetworkAvailable()) {
            // Play's update answer (method 0 flexible, 1 immediate) and the fetched remote config
            // each let the splash go on to its ad and language step (showLanguageLiveData).
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener(SplashAdResultCallback(this, adManager.getInAppUpdateMethod() + 1)::invoke)
            fetchRemoteConfigCoroutine()
            // initializeSdks suspends first, so the timeout counts from the end of SDK setup, not
            // from launch.
            lifecycleScope.launch {
                adManager.initializeSdks()
                // Falls through to the next screen once the splash timeout elapses
                countDownTimer = object : CountDownTimer(splashTimeoutMillis, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        moveToNext()
                    }
                }
                // If the activity was paused meanwhile, the timer is left for onStart to start.
                if (!isPaused) {
                    countDownTimer?.start()
                }
            }
            // splashAdType 0 waits for an interstitial and 1 for an app-open ad. Any other value
            // loads neither, so moveToNext takes its no-ad branch.
            if (adManager.splashAdType == 0) {
                lifecycleScope.launch {
                    // If lifecycleScope is cancelled before the await completes, the ad is never
                    // stored.
                    adManager.interstitialAdDeferred().await()
                    splashInterstitialAd = adManager.getInterstitialAd()
                }
            }
            if (adManager.splashAdType == 1) {
                lifecycleScope.launch {
                    adManager.appOpenAdDeferred().await()
                    splashAppOpenAd = adManager.getAppOpenAd()
                }
            }
        } else {
            lifecycleScope.launch {
                navigateAfterAd()
            }
        }
        AppLogger.logger.debug("remote config not null")
    }

    /**
     * Reached from the timer's onFinish. The early return and the cancel keep a second call from
     * showing an ad or navigating twice.
     */
    fun moveToNext() {
        if (isMovingToNext) return

        isMovingToNext = true
        countDownTimer?.cancel()

        val navController = findNavController(R.id.splash_host_fragment)
        AppLogger.logger.info("CurrentSplashLabel")
        AppLogger.logger.debug(navController.currentDestination?.label.toString())
        Log.e("CHECK_LANGUAGE", "moveToNext:() ")
        // Off the splash destination, for example on the premium screen, only the cancel above
        // takes effect.
        if (navController.currentDestination?.id == R.id.splashFragment) {
            countDownTimer = null
            isPaused = false
            val onInterstitialDismissed: () -> Unit = { navigateAfterAd() }
            // The cast throws if slot 0 holds a non-null object of another type. The dismiss hook
            // set here is on that pooled ad, not on splashInterstitialAd.
            val interstitialAd = adManager.interstitialAds[0] as InterstitialAd?
            AppLogger.logger.verbose(" showInterstitial 0 -> $interstitialAd")
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    onInterstitialDismissed()
                }
            }

            Log.e("CHECK_LANGUAGE", "checkSubscription()")
            val nav = findNavController(R.id.splash_host_fragment)

            // Subscribers and offline users skip all splash ads and go straight to the routing
            // check below.
            if (!appPreferences.isSubscriberUser() && isNetworkAvailable()) {
                Log.e("CHECK_LANGUAGE", "splashInterstitialAd $splashInterstitialAd ")
                Log.e("CHECK_LANGUAGE", "splashAppOpenAd $splashAppOpenAd ")
                if (splashInterstitialAd != null) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Showing a full-screen ad needs a live activity, so the launch checks
                        // again after the hop to Main.
                        if (!isDestroyed && !isFinishing) {
                            // Both listeners lead to navigateAfterAd, so the ad's outcome does not
                            // change the next screen.
                            adManager.showSplashInterstitialAd(
                                activity = this@SplashActivity,
                                interstitialAd = splashInterstitialAd,
                                adLoadedListener = {
                                    navigateAfterAd()
                                },
                                dismissAdListener = {
                                    navigateAfterAd()
                                }
                            )
                        }
                    }
                } else if (splashAppOpenAd != null) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (!isDestroyed && !isFinishing) {
                            adManager.showSplashAppOpenAdAd(
                                this@SplashActivity, adLoadedListener = {
                                    AppLogger.logger.debug("navigate onAdLoaded")
                                    navigateAfterAd()
                                },
                                showForFirstTimeListener = {},
                                dismissAdListener = {
                                    AppLogger.logger.debug("navigate dismissAdListener")
                                    navigateAfterAd()
                                })
                        }
                    }
                } else {
                    // No splash ad arrived in time, so the ad manager's loaded ads are released
                    // before routing on.
                    adManager.releaseAds()

                    // Same three-part check as in navigateAfterAd and the else branch below.
                    if (appPreferences.shouldSelectLanguageEveryTime() && isSubscriptionChecked && isNetworkAvailable()) {
                        Log.e("CHECK_LANGUAGE", "checkSubscription First")
                        nav.navigateSafely(R.id.action_splashFragment_to_selectLanguageFragment)
                    } else {
                        Log.e("CHECK_LANGUAGE", "checkSubscription First: navigateToHomeScreen() ")
                        navigateToHomeScreen()
                    }
                }
            } else {
                Log.e("CHECK_LANGUAGE", " isNetworkAvailable() ${isNetworkAvailable()}")
                if (appPreferences.shouldSelectLanguageEveryTime() && isSubscriptionChecked && isNetworkAvailable()) {
                    Log.e("CHECK_LANGUAGE", "checkSubscription Second")
                    nav.navigateSafely(R.id.action_splashFragment_to_selectLanguageFragment)
                } else {
                    Log.e("CHECK_LANGUAGE", "checkSubscription Second: navigateToHomeScreen() ")
                    navigateToHomeScreen()
                }
            }
        }
        Log.e("CHECK_LANGUAGE", "moveToNext: End ")
    }

    /**
     * Called from the ad listeners and from the offline path. It returns once the activity is
     * finishing, so a late callback after the move to HomeActivity does nothing.
     */
    fun navigateAfterAd() {

        if (isFinishing || isDestroyed) return

        val navController = findNavController(R.id.splash_host_fragment)
        AppLogger.logger.debug("Navigating... Current destination: ${navController.currentDestination?.label}")

        if (appPreferences.shouldSelectLanguageEveryTime() && isSubscriptionChecked && isNetworkAvailable()) {
            AppLogger.logger.debug("Navigating to Select Language Fragment")
            Log.e("CHECK_LANGUAGE", "navigateAfterAd ELSE IF")
            // Navigation to the language screen runs in lifecycleScope, so it is dropped if the
            // activity is destroyed first.
            lifecycleScope.launch {
                navController.navigateSafely(
                    R.id.action_splashFragment_to_selectLanguageFragment
                )
            }
        } else {
            AppLogger.logger.debug("Navigating to Home Screen")
            Log.e("CHECK_LANGUAGE", "navigateAfterAd: navigateToHomeScreen() ELSE")
            navigateToHomeScreen()
        }
    }

    private fun navigateToHomeScreen() {
        Log.e("CHECK_LANGUAGE", "navigateToHomeScreen: ")
        Log.e("CHECK_LANGUAGE", "isNetworkAvailable( ) ${isNetworkAvailable()}")
        // HomeActivity opens when offline, when the language prompt is on every launch, or when a
        // subscription time set within the last 86400000 ms has not been watched. Example: 10
        // hours ago is 36000000 ms, which is within the window, so HomeActivity opens. A
        // subscription time of 0 never matches, so online users without the prompt reach the
        // premium screen.
        if (!isNetworkAvailable() || appPreferences.shouldSelectLanguageEveryTime() || (!appPreferences.isPremiumWatch() && appPreferences.getSubscriptionTime() != 0L && System.currentTimeMillis() - appPreferences.getSubscriptionTime() <= 86400000)) {
            Log.e("CHECK_LANGUAGE", "navigating to main")

            if (isNavigatedToHome) return
            isNavigatedToHome = true
            AppLogger.logger.info("navigateToHomeScreen")
            AppLogger.logger.debug("navigateToHomeScreen")
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
            return
        }

        val navController = findNavController(R.id.splash_host_fragment)
        Log.e("CHECK_LANGUAGE", "navigating to premium")
        // Clears the watched flag before showing the premium screen with the "fromSplash"
        // argument.
        appPreferences.clearPremiumWatch()
        val premiumArgs = SplashToPremiumArgs("fromSplash")
        lifecycleScope.launch {
            navController.navigate(premiumArgs)
        }
    }

    /**
     * The locale code is passed under "arg_locale", and the dialog is shown with the tag
     * "LocalizationCheckDialog" so the fragment manager can find it again.
     */
    fun showLocalizationDialog(localeCode: String) {
        val dialog = CheckLocalizationDialog()
        dialog.arguments = Bundle().apply {
            putString("arg_locale", localeCode)
        }
        dialog.show(supportFragmentManager, "LocalizationCheckDialog")
    }

    /** The splash's way home after its four-second hold (navigateAfterFourSecondsCoroutine). */
    fun navigateToHomeScreen2() = navigateToHomeScreen()

    /**
     * The remote config the splash fetched is active: the splash may go on to its language
     * prompt, as SplashAdResultCallback does for a finished request.
     */
    fun onRemoteConfigFetched() = SplashAdResultCallback(this, 7).invoke(true)
}
