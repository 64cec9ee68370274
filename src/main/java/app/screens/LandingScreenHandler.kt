/*
 * Handles the landing screen's callbacks, with a branch chosen by the index fixed at construction.
 * The default branch runs setup: it logs an analytics event, sends subscribers or offline users
 * home, requests consent with an index-5 handler, starts an animation and wires the buttons and
 * back press. The consent result (5) requests the pre-home and exit interstitials, shows a shimmer
 * placeholder and requests or reuses the pre-home native ad. Indexes 3 and 4 store loaded ads on
 * the shared AdManager. Branches 1 (back press) and 2 (interstitial step) read its ads to decide
 * between an interstitial, the exit sheet or leaving.
 */
package app.screens

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.ump.FormError
import app.splash.BaseViewBindingActivity as BaseActivity
import com.almefen.translator.translate.all.languages.translator.app.R
import app.ads2.AdManager
import app.ads2.AppRepositoryImpl
import app.ads4.ConsentManager
import app.ads4.createShimmerPlaceholder
import app.ads4.isNetworkAvailable
import app.ads4.logAnalyticsEvent
import app.ads4.logError
import app.ads4.runIfAttached
import com.almefen.translator.translate.all.languages.translator.app.callbacks.AdDismissAction
import com.almefen.translator.translate.all.languages.translator.app.databinding.LandingBinding
import com.almefen.translator.translate.all.languages.translator.app.di.AppStart
import logging.AppLogger as AppLoggerInstance
import coroutines.CoroutineLauncher
import app.models.AdInfo
import app.nav.BackPressedCallback
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.LandingScreen

/**
 * The type of p1 depends on index: AdInfo for 0, an activity for 1 and 2, an InterstitialAd for 3,
 * a NativeAd for 4 and a FormError for 5. The casts in 0, 3, 4 and 5 throw on any other type.
 */
class LandingScreenHandler(private val screen: LandingScreen, private val index: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val nativeAd = (p1 as AdInfo).third
                screen.runIfAttached(LandingNativeAdBinder(screen, nativeAd))
            }
            1 -> {
                // Without a BaseActivity there is no fragment manager to show the sheet from, so
                // the app exits instead.
                if (p1 is BaseActivity<*>) {
                    when {
                        // These checks run in order. A subscriber exits. A loaded home
                        // interstitial wins over the exit sheet and opens pendingScreen. An exit
                        // native ad leads to the sheet only when neither applies. If none holds,
                        // the back press does nothing.
                        screen.subscription.isSubscriberUser() -> screen.exitApp()
                        (screen.adManager.adRepository as AdManager).homeInterstitialAd != null -> screen.openScreen(screen.pendingScreen)
                        (screen.adManager.adRepository as AdManager).exitNativeAd != null -> {
                            // exitSheetShowing is shared state set just before show(), so repeated
                            // presses do not stack sheets. Until something clears it, no further
                            // sheet is shown.
                            if ((screen.adManager.adRepository as AdManager).homeInterstitialAd == null && !CoroutineLauncher.exitSheetShowing) {
                                CoroutineLauncher.exitSheetShowing = true
                                logError("showbottomsheet 2")
                                logError("openExitSheet Called")
                                ExitBottomSheetDialog().show(p1.supportFragmentManager, "ExitBottom")
                            }
                        }
                    }
                } else {
                    logError("doublePressToExit() 5")
                    screen.exitApp()
                }
            }
            2 -> {
                val activity = (p1 as? BaseActivity<*>) ?: return
                // Once isExitDismissed is set, this branch does nothing.
                if (screen.isExitDismissed) return
                // The dialog reference is cleared even when the dialog was not showing.
                screen.dialog?.takeIf{it.isShowing}?.let { dialog ->
                    Log.d("CHECK_INTER", "dismiss 1")
                    dialog.dismiss()
                }
                screen.dialog = null
                val moveToHome = AdDismissAction(2, screen, activity)
                screen.activity?.let { current ->
                    if (screen.activity is HomeActivity) {
                        Log.d("CHECK_LANGUAGE", "preHomeInterstitialAd ${(screen.adManager.adRepository as AdManager).homeInterstitialAd} ")
                        if ((screen.adManager.adRepository as AdManager).homeInterstitialAd != null && !screen.subscription.isSubscriberUser()) {
                            (screen.adManager.adRepository as AdManager).homeInterstitialAd?.fullScreenContentCallback =
                                LambdaAdCallback(screen, moveToHome, 0)
                            (screen.adManager.adRepository as AdManager).homeInterstitialAd?.show(current)
                        }
                    }
                }

            }
            3 -> {
                // A null result leaves any previously stored preHomeInterstitialAd in place.
                val ad = p1 as InterstitialAd?
                if (ad != null) {
                    (screen.adManager.adRepository as AdManager).preHomeInterstitialAd = ad
                }
            }
            4 -> {
                // A null result only logs and leaves any earlier exit native ad untouched.
                val ad = p1 as NativeAd?
                if (ad != null) {
                    logError("Exit Native Loaded")
                    (screen.adManager.adRepository as AdManager).exitNativeAd = ad
                } else {
                    logError("Exit Native Failed to Load")
                }
            }
            5 -> {
                val error = p1 as FormError?
                AppLoggerInstance.logger.debug("ConsentForm:: $error")
                // A consent error, or the fragment no longer being added, ends here without
                // navigating.
                if (error != null || !screen.isAdded) return
                val ctx = screen.context
                // isAdded is checked again, so a fragment that is missing its context, is offline,
                // belongs to a subscriber or is detached goes home without any ad requests.
                if (ctx == null || !ctx.isNetworkAvailable() || screen.subscription.isSubscriberUser() || !screen.isAdded) {
                    LandingScreen.goToHome(screen)
                    return
                }
                val context = screen.context
                context?.let {
                    // The LandingScreenHandler(screen, 3) callback stores the pre-home result on
                    // AdManager.
                    screen.adManager.requestInterstitialAd(it, "PreHome", 4, false, false, LandingScreenHandler(screen, 3))
                    logError("Exit Interstitial Requested")
                    screen.adManager.requestInterstitialAd(it, "Exit", 7, false, false, ExitAdCallback(screen, it))

                    // The placeholder occupies adContainer until LandingNativeAdBinder clears the
                    // container to inflate the real template.
                    val nativeLibrary = screen.requireContext().createShimmerPlaceholder(R.layout.landing_native_ad_template)
                    nativeLibrary?.let {
                        (screen.binding as? LandingBinding)?.adContainer?.addView(it.first)
                    }
                    val exitAdCallback = screen.exitCallback
                    val requireContext = screen.requireContext()
                    val adManager = (screen.adManager.adRepository as AdManager)
                    adManager.run {
                        val config = (appRepository as AppRepositoryImpl).getRemoteAdConfig()
                        var preHome = config?.preHomeNative
                        AppLoggerInstance.logger.debug(" loadNative " + preHome?.show.toString())

                        // If the remote config is missing or its show flag is false, no native ad
                        // is requested or delivered here, and the placeholder stays.
                        if (preHome != null && preHome.show) {
                            // In the entry read here, first is a loading flag and third is the
                            // native ad.
                            val preHomeNativeAdResult = preHomeAdResults[2]
                            if (preHomeNativeAdResult == null) {
                                requestPreHomeNative(requireContext, preHome.id, exitAdCallback)
                                AppLoggerInstance.logger.info("adMobAppLogTRIPLE")
                                AppLoggerInstance.logger.debug("First Call")
                            } else {
                                // Worked cases: no entry, or first=false with no ad, or
                                // second=true with no ad, all request again. first=true and
                                // second=false with no ad hands the still-loading entry to
                                // exitAdCallback. Any entry holding an ad also goes straight to
                                // exitAdCallback.
                                val isLoading = preHomeNativeAdResult.first
                                val nativeAd = preHomeNativeAdResult.third
                                if (!isLoading && nativeAd == null) {
                                    AppLoggerInstance.logger.info("adMobAppLogTRIPLE")
                                    AppLoggerInstance.logger.debug("Second Call")
                                    requestPreHomeNative(requireContext, preHome.id, exitAdCallback)
                                } else if (preHomeNativeAdResult.second && nativeAd == null) {
                                    AppLoggerInstance.logger.info("adMobAppLogTRIPLE")
                                    AppLoggerInstance.logger.debug("Third Call")
                                    requestPreHomeNative(requireContext, preHome.id, exitAdCallback)
                                } else {
                                    AppLoggerInstance.logger.info(" PreHome native Ad is Already found")
                                    AppLoggerInstance.logger.info("adMobAppLogTRIPLE")
                                    AppLoggerInstance.logger.debug("Fourth Call")
                                    exitAdCallback(preHomeNativeAdResult)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // The event names depend on isLogsFirstTime.
                if (screen.subscription.isLogsFirstTime()) screen.context?.logAnalyticsEvent("fo_pre_home", "fo_pre_home_screen")
                else screen.context?.logAnalyticsEvent("pre_home", "pre_home_screen")
                // Both sides are evaluated, so the network check always runs
                if (screen.subscription.isSubscriberUser() or !screen.requireContext().isNetworkAvailable()) {
                    // Going home ends setup here, so consent, animation and listener setup below
                    // do not run.
                    LandingScreen.goToHome(screen)
                    return
                }

                // This is always true after the early return above. requireContext() must be a
                // HomeActivity or the cast throws, and the consent result arrives in the index-5
                // branch.
                if (!screen.subscription.isSubscriberUser()) {
                    val consentForm = (screen.requireContext() as HomeActivity).deferredState.value
                    consentForm.requestConsent(LandingScreenHandler(screen, 5))
                }
                // Slides landingAnimView right by up to 25 pixels and back every two seconds,
                // forever. The animator is kept on screen.animator.
                val animator = ObjectAnimator.ofFloat(
                    (screen.binding as? LandingBinding)?.landingAnimView,
                    "translationX",
                    0.0f, 15.0f, 25.0f, 15.0f, 0.0f
                ).apply {
                    duration = 2000L
                    repeatCount = ValueAnimator.INFINITE
                    start()
                }
                screen.animator = animator
                // Repeats the checks from the early return at the point App Open ads are
                // initialized.
                if (!screen.subscription.isSubscriberUser() && screen.requireContext().isNetworkAvailable()) {
                    Log.e("AD_FAILED_DATA", "App Open initializing ")
                    screen.adManager.initAppOpenAds(screen.requireActivity().applicationContext as AppStart)
                }
                (screen.binding as? LandingBinding)?.skipButton?.setOnClickListener(LandingClickListener(screen, 2))
                (screen.binding as? LandingBinding)?.startButton?.setOnClickListener(LandingClickListener(screen, 3))
                (screen.binding as? LandingBinding)?.languageButton?.setOnClickListener(LandingClickListener(screen, 4))
                (screen.binding as? LandingBinding)?.moreButton?.setOnClickListener(LandingClickListener(screen, 5))
                (screen.binding as? LandingBinding)?.historyButton?.setOnClickListener(LandingClickListener(screen, 6))
                // Because the callback is tied to viewLifecycleOwner, it is removed when the
                // fragment's view is destroyed.
                screen.activity?.onBackPressedDispatcher?.addCallback(screen.viewLifecycleOwner, BackPressedCallback(2, screen, false))
                (screen.binding as? LandingBinding)?.backButton?.setOnClickListener(LandingClickListener(screen, 7))

                (screen.binding as? LandingBinding)?.backButton?.visibility = when (screen.subscription.isSubscriberUser()) {
                    true -> View.GONE
                    false -> View.VISIBLE
                }
            }
        }
    }
}
