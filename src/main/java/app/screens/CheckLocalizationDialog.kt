/*
 * Bottom sheet that asks whether the language should be chosen on every launch, then applies the
 * pending locale. onCreate reads the locale argument and onCreateView builds the binding.
 * onViewCreated tracks the checkbox and hands the submit click to SwitchClickListener, which later
 * calls checkAndNavigate. That method marks localization done, applies the locale, and then either
 * opens HomeActivity and finishes the SplashActivity host, or recreates the activity. The
 * status-bar colour is set on create and set again on destroy.
 */
package app.screens

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.checkbox.MaterialCheckBox
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import com.almefen.translator.translate.all.languages.translator.app.utils.LocaleHelper
import app.ads3.SettingsViewModel
import app.ads3.AdManager
import logging.AppLogger
import databinding.CheckLocalizationBinding
import coroutines.CoroutineLauncher
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.ads4.disableFullscreen
import app.ads4.isDarkMode
import app.ads4.setStatusBarTheme
import app.splash.SwitchClickListener
import kotlin.jvm.internal.Ref

class CheckLocalizationDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding dereferences it with !!, so
     * touching binding outside that window throws.
     */
    private var _binding: CheckLocalizationBinding? = null
    /**
     * Activity-scoped through sharedViewModel, so this is the same SettingsViewModel instance the
     * host activity and its other fragments get.
     */
    val preferenceViewModel by sharedViewModel<SettingsViewModel>()
    private val binding get() = _binding!!
    /**
     * Locale string from the "arg_locale" argument; it stays null when the argument is absent, and
     * checkAndNavigate then skips LocaleHelper.setLocale.
     */
    var locale: String? = null

    companion object {}

    /**
     * Same style as the one passed to the BottomSheetDialog in onCreateDialog.
     */
    override fun getTheme(): Int {
        return R.style.FeedbackDialogStyle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locale = arguments?.getString("arg_locale")

        // Picks the night or light status-bar colour from the current dark-mode state; onDestroy
        // repeats this choice after disableFullscreen.
        activity?.setStatusBarTheme(
            if (context?.isDarkMode() == true) R.color.status_bar_colors_night
            else R.color.status_bar_colors_lights
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog(
            requireContext(),
            R.style.FeedbackDialogStyle
        )

        return bottomSheetDialog
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.dialog_check_localization, container, false)

        // Every required child view must be present, else fail naming the missing one
        var missingId = R.id.check
        val checkBox = com.bumptech.glide.d_2.q(missingId, view) as MaterialCheckBox?
        if (checkBox != null) {
            missingId = R.id.header
            if (com.bumptech.glide.d_2.q(missingId, view) as LinearLayout? != null) {
                missingId = R.id.headline
                if (com.bumptech.glide.d_2.q(missingId, view) as TextView? != null) {
                    missingId = R.id.subHeading
                    if (com.bumptech.glide.d_2.q(missingId, view) as TextView? != null) {
                        missingId = R.id.submitBtn
                        val submitBtn = com.bumptech.glide.d_2.q(missingId, view) as TextView?
                        if (submitBtn != null) {
                            // Only the checkbox and submit button go into the binding; header,
                            // headline and subHeading are checked for presence only.
                            val binding =
                                CheckLocalizationBinding(view as ConstraintLayout, checkBox, submitBtn)

                            _binding = binding

                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null

        activity?.disableFullscreen()
        activity?.setStatusBarTheme(if (context?.isDarkMode() == true) R.color.status_bar_colors_night else R.color.status_bar_colors_lights)
    }


    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        // The cast holds because onCreateDialog returns a BottomSheetDialog; STATE_EXPANDED opens
        // the sheet fully instead of at its peek height.
        val dialog = dialog as BottomSheetDialog
        dialog.setCancelable(true)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        super.onStart()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        binding.apply {

            // Starts from the saved preference and follows every toggle, so submit sends the state
            // the box shows even if the user never touched it.
            var checkStatus = false
            checkStatus = preferenceViewModel.shouldSelectLanguageEveryTime()

            check.isChecked = preferenceViewModel.shouldSelectLanguageEveryTime()

            check.setOnCheckedChangeListener { buttonView, isChecked ->
                checkStatus = isChecked
            }


            submitBtn.setOnClickListener {

                    // A fresh BooleanRef is built on each click, so a later toggle does not change
                    // the value an earlier click already passed on.
                    Log.d(
                        "CHECK",
                        "check clicked status " + checkStatus
                    )
                    // SwitchClickListener kind 5 saves the box, shows a held interstitial, then goes
                    // on (checkAndNavigate) and closes the sheet.
                    SwitchClickListener(5, this@CheckLocalizationDialog, Ref.BooleanRef().apply { element = checkStatus }).onClick(it)

            }

        }

    }

    /**
     * Both branches mark localization done and apply the locale before leaving, so the next start
     * sees the choice as made.
     */
    fun checkAndNavigate() {
        Log.d(
            "CHECK_LANGUAGE",
            "preferenceViewModel.isPremiumWatchFirstTime ${preferenceViewModel.isPremiumWatch()} "
        )

        // The first branch needs isPremiumWatch false and a non-zero subscription time at most
        // 86,400,000 ms (24*60*60*1000) old. For example, a time set one hour ago is 3,600,000 ms
        // old, so HomeActivity opens. A zero time, premium-watch true, or an older time falls to
        // the else branch.
        if ((!preferenceViewModel.isPremiumWatch() &&
                    preferenceViewModel.getSubscriptionTime() != 0L) &&
            System.currentTimeMillis() - preferenceViewModel.getSubscriptionTime() <= (24 * 60 * 60 * 1000)
        ) {
            AppLogger.d("splashAd premium navigate up")

            Log.d(
                "CHECK_LANGUAGE",
                "checkAndNavigate language else: "
            )
            preferenceViewModel.markLocalizationDone()
            locale?.let { LocaleHelper.setLocale(requireContext(), it) }
            // The host must be SplashActivity or the cast throws ClassCastException; finishing it
            // closes the splash once HomeActivity has been started.
            startActivity(Intent(context, HomeActivity::class.java))
            (activity as SplashActivity).finish()

        } else {
            preferenceViewModel.clearPremiumWatch()

            Log.d(
                "CHECK_LANGUAGE",
                "checkAndNavigate language if BOTTOMSHEET: "
            )
            preferenceViewModel.markLocalizationDone()
            locale?.let { LocaleHelper.setLocale(requireContext(), it) }

            // Set before recreate() so the flag is already true when the activity is rebuilt with
            // the new locale.
            CoroutineLauncher.localeChanged = true

            requireActivity().recreate()

        }
    }


    /** The ads view model, whose repository holds the interstitial shown before leaving (SwitchClickListener kind 5). */
    val secondaryViewModelLazy: Lazy<AdManager> = sharedViewModel()
}
