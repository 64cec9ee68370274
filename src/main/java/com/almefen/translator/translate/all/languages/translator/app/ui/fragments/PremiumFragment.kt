/*
 * Shows a subscription screen that offers a yearly and a monthly plan and starts a Play Billing
 * purchase for the chosen one. setupViews binds the views and records the time the screen was
 * shown. It also starts the purchase-check helper for non-premium users, observes purchase state,
 * fills both price labels through buildPriceText and registers the back callback. Tapping a plan
 * layout sets selectedPlan, which Continue reads to build billing parameters from that product's
 * first offer. Close and back both go through onCloseClicked, which logs an analytics pair and
 * leaves the screen. Lifecycle methods switch to fullscreen on resume and restore the status bar
 * on stop and detach, and CoroutineLauncher.isPremiumScreenShowing is true from setupViews until
 * onDestroyView.
 */
package com.almefen.translator.translate.all.languages.translator.app.ui.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.screens.BaseBindingFragment
import app.screens.DetailsCancelListener
import app.screens.MultiDismissListener
import app.screens.PremiumFragmentArgs
import app.billing.BillingClientWrapper
import callbacks.BooleanCallback
import com.android.billingclient.api.BillingFlowParams
import com.bumptech.glide.Glide
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import com.almefen.translator.translate.all.languages.translator.app.utils.LocaleHelper
import app.splash.DismissDialogClickListener
import timers.AdCountDownTimer as PurchaseCheckThread
import coroutines.CoroutineLauncher
import databinding.PremiumBinding
import databinding.SubDetailsDialogBinding
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.ads2.AdCounterStore
import app.ads4.GradientSpan
import app.ads4.disableFullscreen
import app.ads4.enableFullscreen
import app.ads4.isDarkMode
import app.ads4.logAnalyticsEvent
import app.ads4.setStatusBarTheme
import app.ads3.SettingsViewModel

class PremiumFragment :
    BaseBindingFragment<PremiumBinding>(),
    View.OnClickListener {

    /**
     * Obtained with Koin's sharedViewModel, so the purchase state, billing wrapper and storage are
     * the same instances that other fragments of the host activity see.
     */
    val viewModel: SettingsViewModel by sharedViewModel()
    /**
     * argName picks which analytics names close and continue log; any value other than the three
     * compared strings falls through to the generic names.
     */
    private val args: PremiumFragmentArgs by navArgs()
    /**
     * Plan that Continue buys: 1 is the yearly product and 2 the monthly one. It starts at 1, so
     * yearly is bought unless the monthly layout was tapped; any other value makes Continue only
     * log its event.
     */
    private var selectedPlan = 1
    /**
     * Back behaves like the close button, including its analytics event.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onCloseClicked()
            }
        }

    /**
     * The base class calls this to inflate the binding, and binding is nullable elsewhere in this
     * class, hence the binding?. calls.
     */
    override fun getBindingInflater(): (LayoutInflater) -> PremiumBinding = PremiumBinding::inflate

    override fun setupViews() {
        binding?.apply {
            // The close icon is made visible here only for premium users; for everyone else its
            // visibility is whatever the layout declares.
            val isPremiumUser = viewModel.isPremiumWatch()
            if (isPremiumUser) {
                closeIcon.visibility = View.VISIBLE
            }
            unlimitedText.text = requireContext().getString(R.string.unlimited)
            // The request is sized to the image view's width and height as they are when
            // setupViews runs.
            Glide.with(premiumImage.context)
                .load(R.drawable.subscription_image)
                .override(premiumImage.width, premiumImage.height)
                .into(premiumImage)
            privacyPolicyText.setOnClickListener(this@PremiumFragment)
            subscriptionDetailsText.setOnClickListener(this@PremiumFragment)
            continueButton.setOnClickListener(this@PremiumFragment)
            closeIcon.setOnClickListener(this@PremiumFragment)
            yearlyLayout.setOnClickListener(this@PremiumFragment)
            monthlyLayout.setOnClickListener(this@PremiumFragment)
        }

        (viewModel.tinyDbRepository as AdCounterStore).tinyDB.putLong(
            "subsription_time",
            System.currentTimeMillis()
        )
        // The timestamp written just above is stored whether or not the user is premium, while the
        // purchase-check helper is started, with this fragment, only for non-premium users.
        if (!viewModel.isPremiumWatch()) {
            PurchaseCheckThread(this).start()
        }

        // Registers a purchase-state observer built from this fragment; what happens on a change
        // is decided inside BooleanCallback.
        viewModel.observePurchaseState(BooleanCallback(this, 8))

        // Skipped when the fragment has no context. The yearly product's free-trial check only
        // picks which log line is written; in both branches the monthly label is built the same
        // way, so trial text appears whenever getTrialDate returns a non-empty string.
        context?.let { contextLet ->
            if (BillingClientWrapper.hasFreeTrial(viewModel.billingClientWrapper.yearlyProduct)) {
                Log.d(
                    "PremiumFragmentLog",
                    "setSubscriptionValue: 1"
                )
                binding?.monthlyPrice?.let {
                    it.text =
                        buildPriceText(
                            BillingClientWrapper.getPrice(viewModel.billingClientWrapper.monthlyProduct),
                            BillingClientWrapper.getTrialDate(viewModel.billingClientWrapper.monthlyProduct),
                            contextLet.resources.getString(R.string.month)
                        )
                }
            } else {
                Log.d("PremiumFragmentLog", "setSubscriptionValue: 2 ${BillingClientWrapper.getTrialDate(viewModel.billingClientWrapper.monthlyProduct)} and")

                binding?.monthlyPrice?.let {
                    it.text =
                        buildPriceText(
                            BillingClientWrapper.getPrice(viewModel.billingClientWrapper.monthlyProduct),
                            BillingClientWrapper.getTrialDate(viewModel.billingClientWrapper.monthlyProduct),
                            contextLet.resources.getString(R.string.month)
                        )
                }
            }
            // The same pattern applies to the yearly label: both branches build identical text
            // from the yearly product and differ only in the log message.
            if (BillingClientWrapper.hasFreeTrial(viewModel.billingClientWrapper.yearlyProduct)) {
                Log.d(
                    "PremiumFragmentLog",
                    "setSubscriptionValue: 3"
                )
                binding?.yearlyPrice?.let {
                    it.text =
                        buildPriceText(
                            BillingClientWrapper.getPrice(viewModel.billingClientWrapper.yearlyProduct),
                            BillingClientWrapper.getTrialDate(viewModel.billingClientWrapper.yearlyProduct),
                            contextLet.resources.getString(R.string.year)
                        )
                }
            } else {
                Log.d(
                    "PremiumFragmentLog",
                    "setSubscriptionValue: 4"
                )
                binding?.yearlyPrice?.let {
                    it.text =
                        buildPriceText(
                            BillingClientWrapper.getPrice(viewModel.billingClientWrapper.yearlyProduct),
                            BillingClientWrapper.getTrialDate(viewModel.billingClientWrapper.yearlyProduct),
                            contextLet.resources.getString(R.string.year)
                        )
                }
            }
        }

        // Registered with viewLifecycleOwner, so the dispatcher drops the callback when this view
        // is destroyed and it is added again on the next setupViews, not stacked.
        activity?.onBackPressedDispatcher?.let {
            it.addCallback(viewLifecycleOwner, backPressedCallback)
        }

        // Cleared in onDestroyView, so the flag is true only while this view exists.
        CoroutineLauncher.isPremiumScreenShowing = true
    }

    /**
     * Shared by the back callback and the close click: it logs one analytics pair and then leaves
     * the screen. The checks run in order, so first-time use outranks argName; for example, a
     * first-time user arriving from splash logs the fo_ pair, not the splash pair.
     */
    fun onCloseClicked() {
        val (screenAnalyticsName, analyticsEvent) =
            when {
                viewModel.isUsingFirstTime() -> {
                    AppLogger.tree.tag("CheckingEvents")
                    AppLogger.tree.debug("First Time ${viewModel.isUsingFirstTime()}")

                    Pair("fo_premium_close_btn", "fo_premium_close_button_clicked")
                }

                args.argName == "fromPreHome" -> {
                    Pair(
                        "pre_home_premium_close_btn",
                        "pre_home_premium_close_button_clicked"
                    )
                }

                args.argName == "fromHomeMain" -> {
                    Pair(
                        "home_close_premium_btn",
                        "_home_close_premium_button_clicked"
                    )
                }

                args.argName == "fromSplash" -> {
                    Pair(
                        "splash_close_premium_btn",
                        "splash_close_premium_button_clicked"
                    )
                }

                else -> {
                    AppLogger.tree.tag("CheckingEvents")
                    AppLogger.tree.debug(" Second and Onwards" + viewModel.isUsingFirstTime())

                    Pair("premium_close", "premium_close_clicked")
                }
            }

        requireContext().logAnalyticsEvent(screenAnalyticsName, analyticsEvent)

        // Outside SplashActivity the screen was reached through the nav graph, so navigateUp
        // returns to the previous destination. Inside SplashActivity the code instead starts
        // HomeActivity and finishes the splash activity, so the user lands on home.
        if (activity !is SplashActivity) {
            AppLogger.tree.info("splashAd premium navigate up")
            Log.d("CHECK_LANGUAGE", "checkAndNavigate: ")
            findNavController().navigateUp()
        } else {
            Log.d(
                "CHECK_LANGUAGE",
                "checkAndNavigate splash else: "
            )
            startActivity(Intent(context, HomeActivity::class.java))
            (activity as SplashActivity).finish()
        }
    }

    /**
     * One listener for every view registered in setupViews; it dispatches on the view id, and an
     * id that matches no branch does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.closePremium -> {
                onCloseClicked()
            }

            // Swapping both backgrounds keeps exactly one layout showing the selected drawable.
            R.id.monthlyLayout -> {
                selectedPlan = 2
                binding?.monthlyLayout?.setBackgroundResource(R.drawable.premium_selected_vector_asset)
                binding?.yearlyLayout?.setBackgroundResource(R.drawable.yearly_vector_asset)
            }

            R.id.yearlyLayout -> {
                selectedPlan = 1
                binding?.yearlyLayout?.setBackgroundResource(R.drawable.premium_selected_vector_asset)
                binding?.monthlyLayout?.setBackgroundResource(R.drawable.yearly_vector_asset)
            }

            R.id.continueButtonID -> {
                // The view is asserted non-null because its id just matched. postDelayed
                // re-enables it after 1000 ms, so a second tap within that second cannot launch
                // another billing flow.
                view!!
                // Blocks repeated taps for a second
                try {
                    view.isEnabled = false
                    view.postDelayed({ view.isEnabled = true }, 1000L)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Same precedence as onCloseClicked: first-time use, then argName, then the
                // generic pair, whose screen and event names are the same string.
                val (screenAnalyticsName, analyticsEvent) =
                    when {
                        viewModel.isUsingFirstTime() -> {
                            AppLogger.tree.tag("CheckingEvents")
                            AppLogger.tree.debug("First Time ${viewModel.isUsingFirstTime()}")

                            Pair(
                                "fo_premium_continue_btn",
                                "fo_premium_continue_button_clicked"
                            )
                        }

                        args.argName == "fromPreHome" -> {
                            AppLogger.tree.tag("CheckingEvents")
                            AppLogger.tree.debug("fromPreHome")

                            Pair(
                                "pre_home_premium_continue_btn",
                                "pre_home_premium_continue_button_clicked"
                            )
                        }

                        args.argName == "fromHomeMain" -> {
                            AppLogger.tree.tag("CheckingEvents")
                            AppLogger.tree.debug("fromHomeMain")

                            Pair(
                                "home_premium_continue_btn",
                                "home_premium_continue_button_clicked"
                            )
                        }

                        args.argName == "fromSplash" -> {
                            Pair(
                                "splash_premium_continue_btn",
                                "splash_premium_continue_button_clicked"
                            )
                        }

                        else -> {
                            AppLogger.tree.tag("CheckingEvents")
                            AppLogger.tree.debug(" Second and Onwards" + viewModel.isUsingFirstTime())

                            Pair(
                                "premium_continue_button_clicked",
                                "premium_continue_button_clicked"
                            )
                        }
                    }

                requireContext().logAnalyticsEvent(screenAnalyticsName, analyticsEvent)

                // The offer token comes from the first subscription offer of the chosen product. A
                // null product or a null offer list gives a null token, and then no flow is
                // launched and nothing is logged about it.
                when (selectedPlan) {
                    1 -> {
                        activity?.let {
                            AppLogger.tree.info("888 purchase")
                            val billingClientWrapper = viewModel.billingClientWrapper
                            val offerToken =
                                billingClientWrapper.yearlyProduct?.subscriptionOfferDetails?.get(0)?.offerToken
                            if (offerToken != null) {
                                val productDetailsParams =
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(billingClientWrapper.yearlyProduct!!)
                                        .setOfferToken(offerToken)
                                        .build()
                                val billingFlowParams =
                                    BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(listOf(productDetailsParams))
                                        .build()
                                // The flow launches only when the billing client exists and
                                // reports ready; otherwise the only effect is a log line, with no
                                // retry or message to the user. The purchase result is delivered
                                // through the billing client's listener, not returned here.
                                if (billingClientWrapper.billingClient?.isReady == true) {
                                    AppLogger.tree.info("888 billing ready")
                                    billingClientWrapper.billingClient?.launchBillingFlow(it, billingFlowParams)
                                } else {
                                    AppLogger.tree.info("888 billing not ready")
                                }
                            }
                        }
                    }

                    // Same steps as the yearly case, using the monthly product.
                    2 -> {
                        activity?.let {
                            AppLogger.tree.info("888 purchase")
                            val billingClientWrapper = viewModel.billingClientWrapper
                            val offerToken =
                                billingClientWrapper.monthlyProduct?.subscriptionOfferDetails?.get(0)?.offerToken
                            if (offerToken != null) {
                                val productDetailsParams =
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(billingClientWrapper.monthlyProduct!!)
                                        .setOfferToken(offerToken)
                                        .build()
                                val billingFlowParams =
                                    BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(listOf(productDetailsParams))
                                        .build()
                                if (billingClientWrapper.billingClient?.isReady == true) {
                                    AppLogger.tree.info("888 billing ready")
                                    billingClientWrapper.billingClient?.launchBillingFlow(it, billingFlowParams)
                                } else {
                                    AppLogger.tree.info("888 billing not ready")
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }

            // Opens the policy page in whatever app handles ACTION_VIEW; the catch stops a missing
            // handler from crashing the screen.
            R.id.privacyPolicyTextID -> {
                try {
                    val intent =
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://app-terms.example/home")
                        )
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The dialog is created and shown before its listeners are attached. What the OK
            // button, cancel and dismiss do is decided by the listener classes, each built with
            // the dialog.
            R.id.subscriptionDetailsTextID -> {
                context?.let {
                    val builder = AlertDialog.Builder(it, R.style.subscriptionDialog)
                    val detailsDialogBinding =
                        SubDetailsDialogBinding.inflate(layoutInflater, null, false)
                    val okButton = detailsDialogBinding.okTextID
                    builder.setView(detailsDialogBinding.root)
                    val detailsDialog = builder.create()
                    detailsDialog.show()
                    okButton.setOnClickListener(DismissDialogClickListener(detailsDialog, 4))
                    detailsDialog.setOnCancelListener(
                        DetailsCancelListener(
                            detailsDialog
                        )
                    )
                    detailsDialog.setOnDismissListener(
                        MultiDismissListener(
                            detailsDialog,
                            0
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns "value / duration", or "trialDate freeTrialText value / duration" when trialDate is
     * non-empty, with a gradient span over the first occurrence of value. For example, value
     * "$4.99", duration "month" and an empty trialDate give "$4.99 / month" with the span covering
     * indices 0 to 5.
     */
    fun buildPriceText(
        value: String,
        trialDate: String,
        duration: String
    ): SpannableString {
        val textToDisplay: String
        // Both gradient stops use the same parsed color, and the array is passed along with the
        // full text to GradientSpan.
        val latestColors =
            intArrayOf(
                Color.parseColor("#3C74FB"),
                Color.parseColor("#3C74FB")
            )
        val freeTrial = getString(R.string.free_trial_then)
        textToDisplay =
            if (trialDate.isEmpty()) {
                "$value / $duration"
            } else {
                "$trialDate $freeTrial $value / $duration"
            }
        val coloredPrice = SpannableString(textToDisplay)
        // end is computed even when indexOf returns -1, but the takeIf check below then skips
        // setSpan, so no span is set with a negative start.
        textToDisplay.indexOf(value)
            .let { start: Int -> start + value.length }.let { end: Int ->
                GradientSpan(latestColors, textToDisplay).let { gradientSpan: GradientSpan ->
                    textToDisplay.indexOf(value).takeIf { it != -1 }?.let {
                        coloredPrice.setSpan(
                            gradientSpan,
                            it,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        // When value is absent from the text, the string is returned with no span.
        return coloredPrice
    }

    override fun onAttach(context: Context) {
        // The base fragment attaches with the context LocaleHelper returns, so strings resolved by
        // this fragment come from that context.
        super.onAttach(LocaleHelper.onAttach(context))
    }

    /**
     * Leaves fullscreen and sets the night or light status-bar color according to isDarkMode,
     * which is treated as false when there is no context. onStop and onDetach call it so the host
     * gets its normal bars back.
     */
    fun updateStatusBarColor() {
        activity?.disableFullscreen()
        activity?.setStatusBarTheme(
            if (context != null &&
                context?.isDarkMode() == true
            ) {
                R.color.status_bar_colors_night
            } else {
                R.color.status_bar_colors_lights
            }
        )
    }

    /**
     * Applied on every resume because onStop restores the normal bars. The flags hide the status
     * and navigation bars in sticky immersive mode and lay content out behind them.
     */
    override fun onResume() {
        activity?.enableFullscreen()
        activity?.let {
            it.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        super.onResume()
    }

    override fun onDetach() {
        // Runs before the base detach, while activity is still set; after detach the activity?.
        // calls would do nothing.
        updateStatusBarColor()
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flag here pairs with setting it in setupViews, so any code that reads it
        // sees false once the view is gone.
        CoroutineLauncher.isPremiumScreenShowing = false
        // Removes the Glide-loaded drawable from the image view by looking it up through its id.
        view?.findViewById<ImageView>(R.id.premiumImageID)?.setImageDrawable(null)
    }

    override fun onStop() {
        // Runs on each stop, so leaving for another app or the billing sheet also restores the
        // bars, and onResume re-enters fullscreen afterwards.
        updateStatusBarColor()
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val create = super.onCreateView(inflater, container, savedInstanceState)
        // Logged each time the view is created, so returning to this screen after its view was
        // destroyed logs the open event again.
        requireContext().logAnalyticsEvent("premium_screen", "premium_screen_open")
        return create
    }
}
