/*
 * Runs the landing screen. It shows an image, then after 3 s, or at once when a feature button is
 * pressed, either shows the loaded pre-home interstitial to non-subscribers or goes straight on.
 * Going straight on means the recent screen when loadState is 4 and the main screen otherwise. It
 * also owns the exit path: a double back press, or a rating dialog whose buttons finish the
 * activity. A countdown with a wait dialog is restarted when the screen resumes after a pause.
 * Helper classes drive this screen through the public accessors near the end, and a 2000 ms
 * debounce filters their clicks.
 */
package com.almefen.translator.translate.all.languages.translator.app.ui.fragments

import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.d_2
import com.bumptech.glide.f_2
import com.almefen.translator.translate.all.languages.translator.app.R
import app.ads3.AdManager
import app.ads3.LanguageViewModel
import app.ads3.SettingsViewModel
import app.ads4.formatDate
import app.ads4.logAnalyticsEvent
import app.ads4.logError
import app.ads4.runIfAttached
import app.ads2.AdCounterStore as TinyDbRepositoryImpl
import app.billing.BillingClientWrapper as BillingRepository
import app.screens.BaseBindingFragment
import app.screens.LandingBindingFactory
import app.screens.LandingScreenHandler
import app.screens.NavigateToMainLambda
import app.screens.NavigateToRecentLambda
import app.screens.MultiInterstitialCallback
import timers.AdCountDownTimer as PurchaseCheckThread
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.BaseActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.utils.DragRatingView
import common.canMakeApiCall
import com.almefen.translator.translate.all.languages.translator.app.databinding.ExitRateDialogBinding
import com.almefen.translator.translate.all.languages.translator.app.databinding.LandingBinding
import logging.AppLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LandingScreen : BaseBindingFragment<LandingBinding>() {

    val settingsViewModel: SettingsViewModel by sharedViewModel()
    val languageViewModel: LanguageViewModel by sharedViewModel()
    val adManager : AdManager by sharedViewModel()

    private val billingRepository : BillingRepository by inject()

    /**
     * Posted by setupViews and removed in openFeature and onDestroyView, so the delayed step
     * cannot run again after a feature press or against a destroyed view.
     */
    private val landingScreenHandler = Runnable { showPreHomeInterstitial() }

    private val landingHandler = Handler(Looper.getMainLooper())



    /**
     * Set in onPause and cleared in onResume, so only a resume that follows a pause restarts the
     * countdown.
     */
    private var wasPaused = false

    private var exitRateDialog: AlertDialog? = null
    /**
     * Stays true for 2000 ms after the first back press; a second press in that window exits.
     */
    private var exitPressed = false
    var dialog: AlertDialog? = null
    private var countDownTimer: CountDownTimer? = null

    var animator: ObjectAnimator? = null
    private var lastClickTime = 0L

    private val initialTimeMillis = 3000L
    /**
     * Only its starting value is set here; onResume restarts the countdown from whatever this
     * holds at that moment.
     */
    var timeLeftMillis = initialTimeMillis

    /**
     * Accepted clicks must be at least this far apart; for example, a click 1500 ms after the last
     * accepted one is rejected.
     */
    private val debounceInterval = 2000 // Time interval in milliseconds

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created; the result is ignored.
     */
    private val marketLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

    }

    override fun getBindingInflater() = LandingBindingFactory

    override fun setupViews() {

        // Ensure safe context access
        runIfAttached {
            addLandingImage()

            // Start the display timer
            landingHandler.postDelayed(landingScreenHandler, 3000)
        }
        // Sets up the feature buttons, the back press, consent and the landing ads.
        runIfAttached(LandingScreenHandler(this, 6))
    }

    private fun addLandingImage() {

        context?.let { ctx ->
            // Create the landing ImageView programmatically
            val imageView = ImageView(ctx).apply {
                setImageResource(R.drawable.landingscreen_image)
            }

            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // setMargins takes raw pixels, not dp, so the gap changes with screen density.
                setMargins(50, 50, 50, 50) // Set margin between image and edges
                // Aligning to all four parent edges stretches the image's box to the container,
                // less the margins, even though both sizes are WRAP_CONTENT.
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }

            binding?.container?.addView(imageView, layoutParams)
            binding?.container?.setBackgroundResource(R.drawable.background_drawable_1)
        }

    }


    override fun onDestroyView() {

        animator?.cancel()
        animator = null
        landingHandler.removeCallbacks(landingScreenHandler)
        exitRateDialog?.dismiss()
        exitRateDialog = null

        super.onDestroyView()
    }

    override fun onPause() {
        // The countdown stops while the screen is in the background, and wasPaused tells onResume
        // to restart it.
        countDownTimer?.cancel()
        wasPaused = true
        super.onPause()
    }

    override fun onResume() {
        if (wasPaused) {
            AppLogger.log("Resuming timer with $timeLeftMillis ms left")
            wasPaused = false
            Log.e("CHECK_MAIN_TRANSLATE", "onResume inside: ")
            // When canMakeApiCall is false, the countdown stays stopped after the resume.
            if (canMakeApiCall) {
                startCountDown(timeLeftMillis)
            }
        }

        Log.d("Check_Ad", "onResume Landing: ")

        // The flag is reset before navigating, so each time it is set it causes only one
        // navigation.
        if (adManager.appOpenLoading) {
            adManager.appOpenLoading = false
            showLanguageAds()
        }
        super.onResume()
    }

  fun showLanguageAds() {
      // When loadState is 4 the user goes to the recent screen; any other state goes to the main
      // screen, but only while the fragment is added. Both branches write the same triple into
      // slot 2 of preHomeAdResults.
      if (languageViewModel.loadState == 4) {
          runIfAttached(NavigateToRecentLambda(this))
          (adManager.adRepository as app.ads2.AdManager).preHomeAdResults[2] = Triple(false, true, null)
      } else if (isAdded) {
          (adManager.adRepository as app.ads2.AdManager).preHomeAdResults[2] = Triple(false, true, null)
          runIfAttached(NavigateToMainLambda(this))
      }
  }

    private fun showPreHomeInterstitial() {
        // A late timer callback on a detached fragment returns here without logging or navigating.
        val ctx = context ?: return
        if (settingsViewModel.isLogsFirstTime()) {
            logAnalyticsEvent(ctx, "fo_landing_screen", "fo_landing_interstitial")
        } else {
            logAnalyticsEvent(ctx, "landing_screen", "landing_interstitial")
        }

        val activity = activity ?: return
        // Any host other than HomeActivity only logs the event, and the screen stays where it is.
        if (activity is HomeActivity) {
            activity?.let { safeActivity ->

                Log.d("CHECK_LANGUAGE", "preHomeInterstitialAd " + adManager.secondInterstitialAd + " ")

                // Request the exit ad only when no interstitial is loaded
                if (adManager.secondInterstitialAd != null) {
                    (adManager.adRepository as app.ads2.AdManager).exitAdRequested =
                        false
                } else {
                    (adManager.adRepository as app.ads2.AdManager).exitAdRequested =
                        true

                }


                // Subscribers never see the ad. In this branch showLanguageAds is not called, so
                // leaving the screen is left to MultiInterstitialCallback.
                if (adManager.secondInterstitialAd != null && !settingsViewModel.isSubscriberUser()) {
                    adManager.secondInterstitialAd?.fullScreenContentCallback =
                        MultiInterstitialCallback(this, 1)

                    adManager.secondInterstitialAd?.show(safeActivity)
                    settingsViewModel.premiumState.value = false

                } else {
                    // This path is taken with no ad or for a subscriber. premiumState becomes true
                    // only for non-subscribers, languages are fetched, and navigation happens at
                    // once.
                    settingsViewModel.premiumState.value = !settingsViewModel.isSubscriberUser()
                    languageViewModel.fetchLanguages(settingsViewModel.isSubscriberUser())
                    showLanguageAds()
                    // No ad loaded: record the failure at most once a day
                    if (adManager.secondInterstitialAd == null) {
                        // 86400000 ms is 24 hours. With no stored failure time the default 0 makes
                        // the elapsed time huge, so the check passes.
                        if (java.lang.System.currentTimeMillis() - (settingsViewModel.tinyDbRepository as TinyDbRepositoryImpl).tinyDB.preferences.getLong("interstitial_failed_time", 0L) > 86400000L) {
                            adManager.splashShown = true
                            // The flag moves from 0 to 1 once; any other value is left as it is.
                            if (settingsViewModel.getLandingInterstitialFailed() == 0) {
                                settingsViewModel.setLandingInterstitialFailed(1)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun doublePressToExit() {
        if (exitPressed) {
            exitApp()
        } else {
            logError("doublePressToExit() 4")
            exitPressed = true

            activity?.let {
                Toast.makeText(it, resources.getString(R.string.again_press_to_exit), Toast.LENGTH_SHORT).show()
            }

            // Clears exitPressed after 2000 ms, which closes the double-press window.
            @Suppress("DEPRECATION")
            Handler(Looper.getMainLooper()).postDelayed({
                exitPressed = false
            }, 2000)

        }
    }

    fun showExitRateDialog() {

        // The date is saved before any view lookup, so it is kept even when a missing view makes
        // this method throw.
        settingsViewModel.saveRatingPopupDate(java.lang.System.currentTimeMillis().formatDate())

        // Needs an attached fragment, because the cast of a null activity fails.
        val builder = AlertDialog.Builder(activity as Context, R.style.CustomAlertDialog)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.exit_rate_us_dialog, null, false)

        // Every view of the layout must be present, otherwise the missing id is reported
        var missingId = R.id.cancel
        // missingId is updated before each lookup, so when a result comes back null it holds that
        // view's id; for example, a layout without exitRatingBar reports that name.
        val cancel = d_2.q(missingId, dialogView) as TextView?
        if (cancel != null) {
            missingId = R.id.exit
            val exit = d_2.q(missingId, dialogView) as TextView?
            if (exit != null) {
                missingId = R.id.exitRatingBar
                val exitRatingBar = d_2.q(missingId, dialogView) as DragRatingView?
                if (exitRatingBar != null) {
                    // The root of the inflated layout must be a ConstraintLayout, otherwise this
                    // cast throws.
                    val root = dialogView as ConstraintLayout
                    missingId = R.id.rateUsTextID
                    // These three text views are only checked for presence; no reference to them
                    // is kept.
                    if (d_2.q(missingId, dialogView) as TextView? != null) {
                        missingId = R.id.veryBadeTextID
                        if (d_2.q(missingId, dialogView) as TextView? != null) {
                            missingId = R.id.veryGoodTextID
                            if (d_2.q(missingId, dialogView) as TextView? != null) {

                                builder.setView(root)
                                // Stored in a field so onDestroyView can dismiss it if the view
                                // goes away while it is open.
                                exitRateDialog = builder.create()
                                exitRateDialog?.show()

                                val rateTime = java.lang.System.currentTimeMillis()
                                (settingsViewModel.tinyDbRepository as TinyDbRepositoryImpl).tinyDB.putLong("ratedtime", rateTime)
                                // With cancel disabled, the dialog can only be left through exit
                                // or cancel, and both call exitApp.
                                exitRateDialog?.setCancelable(false)

                                // Logs an event named after the chosen rating; for example, a
                                // rating of 4 logs rating_icon_select_4.
                                exitRatingBar.setCallback { rating ->
                                    (requireActivity() as? BaseActivity)?.logAdsEvent(adManager, "rating_icon_select_$rating")
                                }

                                // The store is opened before the activity is finished, so the
                                // market intent is already launched when exitApp runs.
                                exit.setOnClickListener {
                                    // Use the safe scope to avoid "Fragment not attached" crashes
                                    runIfAttached { rateOnPlayStore()
                                        exitRateDialog?.dismiss()
                                        exitApp()
                                    }

                                }
                                cancel.setOnClickListener {
                                    exitRateDialog?.dismiss()
                                    exitApp()
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full resource name.
        throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(missingId))
    }

    private fun rateOnPlayStore() {
        // The rating is marked before the launch, so it is recorded even when no market app is
        // found.
        settingsViewModel.markRated()
        val uri = Uri.parse("market://details?id=${(activity as Context).packageName}")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            marketLauncher.launch(goToMarket)
        } catch (e: ActivityNotFoundException) {
             Toast.makeText(activity as Context, resources.getString(R.string.unable_to_find_market_app), Toast.LENGTH_LONG).show()
        }
    }

    fun exitApp() {
        // Does nothing when the host is not HomeActivity or the fragment is detached, because
        // context is then null or another type.
        if (context is HomeActivity) {
            val activity = context as HomeActivity
            (adManager.adRepository as app.ads2.AdManager).clear()
            activity.finish()
        }
    }

    // Countdown timer logic
    private fun startCountDown(initialTime: Long): CountDownTimer? {
        // Returns null without starting anything when the host is not HomeActivity.
        if (context is HomeActivity) {
            // Any running timer is cancelled first, so two countdowns never run at once.
            countDownTimer?.cancel()
            // A new wait dialog is made when none exists or canMakeApiCall is false; otherwise the
            // earlier dialog is reused.
            if (dialog == null || !canMakeApiCall) {
                val dialogBinding = ExitRateDialogBinding.inflate(LayoutInflater.from(context))
                dialog = context?.let { f_2.showWaitDialog(it, dialogBinding) }
            }
            // The timer's length is initialTime, which is timeLeftMillis when onResume calls this.
            countDownTimer = PurchaseCheckThread(initialTime, this, 1)
            countDownTimer?.start()
            return countDownTimer
        }
        return null
    }


    private fun canProceed(): Boolean {
        // elapsedRealtime is monotonic, so changes to the wall clock cannot open or close the
        // debounce window.
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < debounceInterval) {
            AppLogger.log("timber::: ${SystemClock.elapsedRealtime() - lastClickTime} default::: $debounceInterval")
            return false
        }
        // Only accepted clicks move the window; rejected ones leave lastClickTime unchanged.
        lastClickTime = SystemClock.elapsedRealtime()
        return true
    }


    // The landing helpers (LandingScreenHandler, LandingClickListener, LandingNativeAdBinder, the
    // ad callbacks and the back press) reach the screen through these names.

    /** The user's premium state: the preferences facade. */
    val subscription: SettingsViewModel get() = settingsViewModel

    /**
     * The JvmName keeps the property getter from clashing on the JVM with the getAdHolder()
     * function below.
     */
    @get:JvmName("adHolderProperty")
    val adHolder: AdManager get() = adManager

    /**
     * getAdHolder and getAdViewModel both return the same adManager instance.
     */
    fun getAdHolder(): AdManager = adManager

    fun getAdViewModel(): AdManager = adManager

    fun mainViewModel(): SettingsViewModel = settingsViewModel

    /** The activity's shared screen state, where the chosen feature (main tab) is kept. */
    fun homeViewModel(): LanguageViewModel = languageViewModel

    /**
     * Helpers use this to share the screen's 2000 ms debounce window.
     */
    fun canHandleClick(): Boolean = canProceed()

    /** Set once the user has left through the exit path, so no later ad is shown. */
    var isExitDismissed = false

    /** The handler step openScreen runs: 2 shows the loaded exit interstitial, then leaves. */
    var pendingScreen = 2

    /**
     * Runs the LandingScreenHandler step that matches the given number.
     */
    fun openScreen(screen: Int) {
        runIfAttached(LandingScreenHandler(this, screen))
    }

    /** Receives the pre-home native ad and binds it into the ad container. */
    val exitCallback = LandingScreenHandler(this, 0)

    /** A feature button was pressed: the pre-home interstitial (if loaded), then its screen. */
    fun openFeature() {
        // Removing the timer runnable first stops the 3 s delay from running the interstitial step
        // a second time.
        landingHandler.removeCallbacks(landingScreenHandler)
        showPreHomeInterstitial()
    }

    /** The countdown dialog's confirm button: stop waiting and go on at once. */
    fun onDialogConfirmed() {
        // The countdown is cancelled before navigating, so it cannot fire after the screen has
        // moved on.
        countDownTimer?.cancel()
        showLanguageAds()
    }

    companion object {
        /** Leaves the landing screen for the main screen. */
        @JvmStatic
        fun goToHome(screen: LandingScreen) {
            // Goes through the same NavigateToMainLambda that showLanguageAds uses for every
            // loadState except 4.
            screen.runIfAttached(NavigateToMainLambda(screen))
        }
    }
}
