/*
 * Runs the settings screen: its rows route to one click handler, a switch is kept in step with a
 * background clipboard service, and theme and rating dialogs are built from inflated layouts.
 * setupViews reads stored preferences to fill the theme label, the language label and the switch,
 * then registers listeners, a back-press callback and, for online non-subscribers, a native ad
 * request. Turning the switch on either sends the user to the overlay-permission screen, whose
 * result comes back through a dispatcher registered when the fragment is constructed, or starts
 * the service. Every service start goes through startClipboardService, which writes the
 * "service_switch" flag and picks the start call by API level.
 */
package com.almefen.translator.translate.all.languages.translator.app.ui.fragments

import logging.AppLogger

import databinding.RateUsDialogBinding
import databinding.SettingBinding
import databinding.ThemePopWindowBinding

import app.splash.DismissDialogClickListener

import app.ui.adapters.ItemClickHandler
import app.ui.adapters.LocaleAdapter
import app.ui.adapters.LocaleSelectionListener

import app.screens.BaseBindingFragment
import app.phrases2.ActivityAdsInitializer as FeedbackDialogAction
import app.screens.SettingClickListener
import app.screens.SettingFragmentHandler
import app.screens.ThemeSelectionListener

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LocaleModel
import com.almefen.translator.translate.all.languages.translator.app.service.ClipboardService
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SettingLanguageActivity
import com.almefen.translator.translate.all.languages.translator.app.utils.DragRatingView

import app.ads.CallbackDispatcher
import app.ads.NotificationChannelHelper

import app.ads4.allowClick
import app.ads4.dismissMessage
import app.ads4.isNetworkAvailable
import app.ads4.logAnalyticsEvent
import app.ads4.runIfAttached

import app.nav.BackPressedCallback

import app.chips.ChipListenerWrapper

import kotlin.jvm.internal.Ref

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.ads2.AppRepositoryImpl
import app.ads2.AdCounterStore

import app.ads3.AdManager
import app.ads3.SettingsViewModel as LanguageViewModel
import app.ads3.SettingsViewModel

/**
 * The fragment is its own click, checked-change and locale-selection listener, so every view
 * registered in setupViews reports to onClick or onCheckedChanged, and those methods branch on the
 * view id.
 */
class SettingFragment : BaseBindingFragment<SettingBinding>(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, LocaleSelectionListener {
    /**
     * Assigned in setupViews only while an activity is attached; startClipboardService and the
     * stop branch of onCheckedChanged read it, so they throw UninitializedPropertyAccessException
     * if they run before that assignment.
     */
    lateinit var intentService: Intent
    /**
     * Assigned each time the rate-us dialog is built in onClick, so reading it before that row has
     * first opened the dialog throws.
     */
    lateinit var rateDialog: AlertDialog


    /**
     * repository and preferences both ask Koin for the same view-model class; repository is only
     * used to reach the translate counter LiveData of its app repository.
     */
    private val repository by viewModel<LanguageViewModel>()
    val preferences by viewModel<SettingsViewModel>()
    /**
     * Only used in setupViews, to request the native ad that nativeCallback receives.
     */
    val historyManager by viewModel<AdManager>()


    companion object {
        var marketOpened = false

        // Takes the fragment as an argument and returns early if it is detached. markRated runs
        // before the launch, so the rating is recorded even when no market app exists and only the
        // toast is shown.
        fun openMarketPage(fragment: SettingFragment) {
            val context = fragment.activity ?: return

            fragment.preferences.markRated()

            // Built from the running package name, so the link follows whatever application id is
            // installed.
            val marketUri = Uri.parse("market://details?id=${context.packageName}")
            val logger = AppLogger.instance
            logger.tag("MarketUri")
            logger.debug(marketUri.toString())
            val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)

            // Only ActivityNotFoundException is caught; any other failure from startActivity
            // propagates to the caller.
            try {
                fragment.startActivity(marketIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    context,
                    fragment.resources.getString(R.string.unable_to_find_market_app),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }


    private val locales = ArrayList<LocaleModel>()
    /**
     * The adapter receives this fragment as its LocaleSelectionListener, so its selections arrive
     * in onLocaleSelected.
     */
    private val localeAdapter =
        LocaleAdapter(this)
    /**
     * Only stores the chosen name; nothing here persists it or updates languageText, so the label
     * changes only when setupViews runs again.
     */
    override fun onLocaleSelected(item: LocaleModel) {
        val locCode = item.langCode
        selectedLocaleName = item.langName
    }

    /**
     * Set in setupViews, falling back to "English" when the stored name is null; reading it before
     * setupViews throws.
     */
    lateinit var selectedLocaleName: String
    override fun setupViews() {
        val ctx = requireContext()
        // The screen-show event is logged on every call, so each time the view is rebuilt.
        logAnalyticsEvent(ctx, "tab_home_setting_screen", "tab_home_setting_screen_show")

        selectedLocaleName = preferences.getLocalizationName() ?: "English"

        activity?.let { activity ->
            intentService = Intent(activity, ClipboardService::class.java)
        }
        // The stored state is restored before the listener is attached below, so this assignment
        // never reaches onCheckedChanged.
        binding?.itemSwitch?.isChecked = preferences.getServiceSwitchHighDao()
        binding?.favorite?.setOnClickListener(this)
        binding?.shareID?.setOnClickListener(this)
        binding?.privacyPolicyID?.setOnClickListener(this)
        binding?.rateUsID?.setOnClickListener(this)
        binding?.feedbackDialogID?.setOnClickListener(this)
        binding?.feedbackID?.setOnClickListener(this)
        binding?.historyID?.setOnClickListener(this)
        binding?.localizationID?.setOnClickListener(this)
        binding?.subscription?.setOnClickListener(this)
        binding?.restorePurchases?.setOnClickListener(this)
        binding?.itemSwitch?.setOnCheckedChangeListener(this)
        binding?.extraRow?.setOnClickListener(this)
        binding?.themeRow?.setOnClickListener(this)
        (repository.appRepository as AppRepositoryImpl).translateCounterState.observe(
            viewLifecycleOwner,
            SettingFragmentHandler(this, 1)::invoke
        )
        // On API 29 and above the systemThemeView row is hidden.
        if (Build.VERSION.SDK_INT >= 29) {
            binding?.systemThemeView?.visibility = View.GONE
        }
        // Only these three stored strings map to a label; any other value leaves themeText as the
        // layout sets it.
        when (preferences.getThemeValue2()) {
            "System default" -> binding?.themeText?.text =
                resources.getString(R.string.system_default)

            "Dark mode" -> binding?.themeText?.text = resources.getString(R.string.dark_mode)
            "Light mode" -> binding?.themeText?.text = resources.getString(R.string.light_mode)
        }
        binding?.languageText?.text = selectedLocaleName

        // handle back presses while this fragment's view is alive
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            BackPressedCallback(
                5,
                this,
                false
            )
        )
        // The toolbar navigation click is handed to SettingClickListener with this fragment.
        binding?.toolbar?.setNavigationOnClickListener(SettingClickListener(this, 0))
        if (ctx != null) {
            // The ad is requested only when a network is available and the user is not a
            // subscriber; the result goes to nativeCallback, which already exists because property
            // initializers run at construction, before setupViews.
            if (isNetworkAvailable(ctx) && !preferences.isSubscriberUser()) {
                if (ctx != null) {
                    historyManager.loadNativeAd(ctx, "HistoryNative", 5, nativeCallback)
                }
            }
        }
    }

    /**
     * The base class inflates the view binding with this function reference.
     */
    override fun getBindingInflater(): (LayoutInflater) -> SettingBinding =
        SettingBinding::inflate

    private val nativeCallback = SettingFragmentHandler(this, 0)


    /**
     * Switch on without overlay permission: the settings screen opens and the flag is not written
     * here. With permission: the service starts only if the flag is false and it is not running.
     * Switch off: the flag is cleared and the service stopped only when the flag is true and the
     * service is running; otherwise nothing changes, e.g. flag true with the service already
     * stopped keeps the flag true.
     */
    override fun onCheckedChanged(
        compoundButton: CompoundButton,
        b: Boolean
    ) {
        when (compoundButton.id) {
            R.id.itemSwitchID -> {
                if (b) {
                    if (!Settings.canDrawOverlays(context)) {
                        val intent = Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + requireContext().packageName)
                        )
                        // The permission result goes to the callback given to
                        // overlayPermissionLauncher, not back into this method.
                        overlayPermissionLauncher.launch(intent)
                    } else if (!preferences.getServiceSwitchHighDao() &&
                        !isClipboardServiceRunning
                    ) {
                        startClipboardService()
                    }
                } else if (preferences.getServiceSwitchHighDao() &&
                    isClipboardServiceRunning
                ) {
                    // Setting the switch to a value it already has raises no new change event, so
                    // this does not call back into onCheckedChanged.
                    binding?.itemSwitch?.isChecked = false
                    (preferences.tinyDbRepository as AdCounterStore).tinyDB.putBoolean("service_switch", false)
                    // stopService reads intentService, which setupViews must have assigned.
                    activity?.stopService(intentService)
                }
            }

            else -> {}
        }
    }

    /**
     * Each case matches a view id; the theme and rate-us cases build their dialogs from inflated
     * layouts and throw if a required child view is absent.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.favorite -> {
                val context = requireContext()
                logAnalyticsEvent(context, "setting_screen", "favorite_clicked")

                // runIfAttached receives a SettingFragmentHandler made with this fragment.
                runIfAttached(this, SettingFragmentHandler(this, 2))
            }

            R.id.darkThemeID -> {
                // A mutable box shared by ThemeSelectionListener and ItemClickHandler, so the
                // option the radio group writes is the one the OK handler reads; it starts as the
                // stored theme value.
                val optionName = Ref.ObjectRef<String?>()

                optionName.element = preferences.getThemeValue2()

                val context = activity as Context
                val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
                // Inflated with a null parent; the dialog builder attaches the view later.
                val root = LayoutInflater.from(this.context).inflate(R.layout.theme_pop_window, null, false)

                // id of the child view being looked up, reported if it is missing
                var missingId = R.id.cancelBtnID
                // missingId is updated before each lookup, so the exception after this chain names
                // the first view not found; e.g. if lightThemeRadioBtn is absent the message names
                // that id.
                val themeCancelID = root.findViewById<TextView>(missingId)
                if (themeCancelID != null) {
                    missingId = R.id.darkThemeRadioBtn
                    val binder = root.findViewById<RadioButton>(missingId)
                    if (binder != null) {
                        missingId = R.id.lightThemeRadioBtn
                        val threadPool = root.findViewById<RadioButton>(missingId)
                        if (threadPool != null) {
                            missingId = R.id.okayBtnID
                            val adapter = root.findViewById<TextView>(missingId)
                            if (adapter != null) {
                                missingId = R.id.radiogrpbtnID
                                val scope = root.findViewById<RadioGroup>(missingId)
                                if (scope != null) {
                                    missingId = R.id.systemThemeRadioBtn
                                    val tabLayout = root.findViewById<RadioButton>(missingId)
                                    if (tabLayout != null) {
                                        missingId = R.id.themeTitleID
                                        val textView = root.findViewById<TextView>(missingId)
                                        if (textView != null) {
                                            // The cast throws ClassCastException if the layout
                                            // root is not a ConstraintLayout.
                                            val binding = ThemePopWindowBinding(root as ConstraintLayout, themeCancelID, binder, threadPool, adapter, scope, tabLayout)
                                            builder.setView(binding.root)
                                            // Not cancelable, so the dialog closes only through
                                            // its own buttons.
                                            builder.setCancelable(false)
                                            val dialog = builder.create()

                                            if (Build.VERSION.SDK_INT >= 29) {
                                                tabLayout.visibility = View.VISIBLE
                                            } else {
                                                tabLayout.visibility = View.GONE
                                            }

                                            // The stored theme is checked after the dialog is
                                            // shown; a value outside the three strings leaves no
                                            // button checked.
                                            dialog.show()

                                            when (preferences.getThemeValue2()) {
                                                "System default" -> tabLayout.isChecked = true
                                                "Dark mode" -> binder.isChecked = true
                                                "Light mode" -> threadPool.isChecked = true
                                            }

                                            // Attached after the initial check above, so that
                                            // check does not write into optionName.
                                            scope.setOnCheckedChangeListener(
                                                ThemeSelectionListener(optionName)
                                            )

                                            themeCancelID.setOnClickListener(
                                                DismissDialogClickListener(dialog, 5)
                                            )
                                            adapter.setOnClickListener(
                                                ItemClickHandler(this, optionName, dialog, 3)
                                            )
                                            // Returning here skips the exception below, which is
                                            // reached only when a lookup failed.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the failing id into its resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(missingId)
                )
            }




            // Builds a plain-text share intent and shows a chooser; any exception is only printed.
            R.id.shareID -> {
                try {

                    val sendIntent = Intent()

                    sendIntent.action = Intent.ACTION_SEND

                    sendIntent.type = "text/plain"

                    sendIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        resources.getString(R.string.app_name)
                    )

                    sendIntent.putExtra(
                        Intent.EXTRA_TEXT, """
Hey! I'm Using this app for translation of all languages. Download this app now.

 https://share.example/app
               """.trimIndent()
                    )

                    startActivity(
                        Intent.createChooser(
                            sendIntent,
                            "choose one"
                        )
                    )

                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }


            // Opens the privacy page in a viewer; any failure, such as no app handling the intent,
            // is only printed.
            R.id.privacyPolicyID -> {
                try {

                    val browserLink = Intent(Intent.ACTION_VIEW)

                    browserLink.data =
                        Uri.parse("https://privacy.example/home")

                    startActivity(browserLink)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // allowClick gates the action; offline, a message is shown instead of the dialog.
            R.id.rateUsID -> {
                if (allowClick()) {
                    val ctx = requireContext()
                    if (isNetworkAvailable(ctx)) {
                        val activity = activity
                        if (activity != null) {
                            val builder = AlertDialog.Builder(activity, R.style.CustomAlertDialog)

                            // Inflated with a null parent; the builder attaches the view later.
                            val rateDialogTextMayBeLater = layoutInflater.inflate(R.layout.rate_us_dialog, null, false)

                            // id of the child view being looked up, reported if it is missing
                            var missingId = R.id.exitRatingBar
                            // As in the theme dialog, missingId names the first missing child in
                            // the exception below.
                            val exitRatingBar = rateDialogTextMayBeLater.findViewById<DragRatingView>(missingId)
                            if (exitRatingBar != null) {

                                missingId = R.id.mayBeLaterTextID
                                val inflate = rateDialogTextMayBeLater.findViewById<TextView>(missingId)
                                if (inflate != null) {
                                    // The binding is built once the first two views are found; the
                                    // remaining three are still checked before the dialog is
                                    // shown.
                                    val binding = RateUsDialogBinding(rateDialogTextMayBeLater as ConstraintLayout, exitRatingBar, inflate)

                                    missingId = R.id.rateUsTextID
                                    val rateUsText = rateDialogTextMayBeLater.findViewById<TextView>(missingId)
                                    if (rateUsText != null) {

                                        missingId = R.id.veryBadeTextID
                                        val ratingText1 = rateDialogTextMayBeLater.findViewById<TextView>(missingId)
                                        if (ratingText1 != null) {

                                            missingId = R.id.veryGoodTextID
                                            val ratingText5 = rateDialogTextMayBeLater.findViewById<TextView>(missingId)
                                            if (ratingText5 != null) {

                                                builder.setView(binding.root)
                                                // Not cancelable, so the user must use the dialog's
                                                // own views to leave it.
                                                builder.setCancelable(false)


                                                // Held in a field rather than a local, so the dialog
                                                // stays reachable after onClick returns.
                                                rateDialog = builder.create()


                                                rateDialog.show()

                                                // The maybe-later text gets a SettingClickListener
                                                // made with this fragment.
                                                inflate.setOnClickListener(
                                                    SettingClickListener(
                                                        this,
                                                        1
                                                    )
                                                )


                                                // Rating changes from the drag rating view go to a
                                                // ChipListenerWrapper made with this fragment.
                                                exitRatingBar.setCallback(
                                                    ChipListenerWrapper(
                                                        this,
                                                        3
                                                    )
                                                )

                                                return
                                            }

                                        }

                                    }

                                }

                            }
                            // Reached only when one of the lookups above returned null.
                            throw NullPointerException(
                                "Missing required view with ID: " +
                                    rateDialogTextMayBeLater.resources.getResourceName(missingId)
                            )
                        }

                    } else {
                        val ctx: android.content.Context = requireContext()
                        val fallback_language = getString(R.string.no_internet_connection)
                        // Shows the no-internet string through dismissMessage.
                        dismissMessage(ctx, fallback_language)
                    }
                }
            }

            R.id.feedbackDialogID -> {
                // FeedbackDialogAction is an import alias; that object is passed as the action to
                // run while attached.
                runIfAttached(this, FeedbackDialogAction)
            }

            R.id.feedbackID -> {
                val context = requireContext()
                logAnalyticsEvent(context, "setting_screen", "feedback_clicked")

                runIfAttached(this, SettingFragmentHandler(this, 3))

            }

            R.id.historyID -> {
                val context = requireContext()
                logAnalyticsEvent(context, "setting_screen", "history_clicked")

                runIfAttached(this, SettingFragmentHandler(this, 4))


            }

            // Opens the language settings screen; languageText here is refreshed only when
            // setupViews runs again.
            R.id.localizationID -> {
                val context = requireContext()

                val intent = Intent(context, SettingLanguageActivity::class.java)
                startActivity(intent)
            }

            // Opens the store's subscriptions page in a viewer; any failure is only printed.
            R.id.subscription -> {
                try {

                    val browserLink = Intent(Intent.ACTION_VIEW)

                    browserLink.data =
                        Uri.parse("https://play.google.com/store/account/subscriptions")

                    startActivity(browserLink)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.restorePurchases -> {
                val context = requireContext()
                logAnalyticsEvent(context, "setting_screen", "restore_purchases_clicked")

                // The sync result is delivered to a SettingFragmentHandler made with this
                // fragment.
                preferences.syncSubscriptions(SettingFragmentHandler(this, 5))

            }

        }

    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed; the Activity Result API throws if registration happens after the fragment
     * reaches the created state.
     */
    private val overlayPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(
                this,
                29
            )
        )


    /**
     * The switch and the flag are set to true before the service starts, so if starting throws
     * they stay on; the exception is only printed.
     */
    private fun startClipboardService() {
        try {
            binding?.itemSwitch?.isChecked = true

            (preferences.tinyDbRepository as AdCounterStore).tinyDB.putBoolean("service_switch", true)

            // API 26 and above start through NotificationChannelHelper's foreground start; older
            // versions call startService. With no context attached nothing starts, though the flag
            // is already written.
            Build.VERSION.SDK_INT.let {
                if (it >= 26) {
                    val context = context ?: return
                    NotificationChannelHelper.startForegroundService(context, intentService)
                } else {
                    context?.startService(intentService)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Scans the services ActivityManager reports; casting activity throws if the fragment is
     * detached.
     */
    private val isClipboardServiceRunning: Boolean
        get() {

            val manager = (activity as Context).getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            for (service in manager.getRunningServices(Int.MAX_VALUE)) {

                // Compared by fully qualified class name, so any running instance of
                // ClipboardService makes this true.
                if (ClipboardService::class.java.name == service.service.className) {

                    return true

                }

            }

            return false

        }

    /** The overlay permission was given: the clipboard service starts and the switch shows on. */
    fun enableOverlay() = startClipboardService()
}
