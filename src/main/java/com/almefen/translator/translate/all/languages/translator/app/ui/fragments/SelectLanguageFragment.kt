/*
 * Lists the app's languages with the stored one marked, and loads a native ad into the ad slot
 * when the device is online and the user is not a subscriber. When the user continues or presses
 * back, an interstitial is shown if one is loaded, and navigation waits until it is dismissed or
 * fails. The chosen locale is then applied, and the user either goes to HomeActivity or the host
 * activity is recreated. CoroutineLauncher.recreatePending and localeChanged are set before a
 * recreate and read on the next setupViews, which clears them and goes to the premium screen.
 */
package com.almefen.translator.translate.all.languages.translator.app.ui.fragments

import app.ui.adapters.LocaleAdapter2
import app.ui.adapters.LocaleSelectionListener
import ads.AdListeners
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAd
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LocaleModel
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import com.almefen.translator.translate.all.languages.translator.app.utils.LocaleHelper
import coroutines.CoroutineLauncher
import com.almefen.translator.translate.all.languages.translator.app.databinding.SelectLanguageBinding
import app.ads4.createShimmerPlaceholder
import app.ads4.disableFullscreen
import app.ads4.isDarkMode
import app.ads4.isNetworkAvailable
import app.ads4.logAnalyticsEvent
import app.ads4.runIfAttached
import app.ads4.setStatusBarTheme
import interstitial.showAds
import kotlinx.coroutines.launch
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screens.BaseBindingFragment
import app.ads3.AdManager
import app.ads3.SettingsViewModel

class SelectLanguageFragment : BaseBindingFragment<SelectLanguageBinding>(),
    LocaleSelectionListener {
    val premiumManager: SettingsViewModel by viewModel()
    val adManager: AdManager by viewModel()
    /**
     * Set in setupViews from the stored language, then replaced by each onLocaleSelected. It is
     * read when the locale is applied, so it must be set before navigation runs.
     */
    lateinit var selectedLocale: String
    private val localeList = mutableListOf<LocaleModel>()
    val adapter = LocaleAdapter2(this)
    var defaultLanguage = "English"

    /**
     * When the ad loads, the container is made visible and the ad is passed to Select with kind 0.
     * When it fails, the container is hidden along with its shimmer placeholder.
     */
    private val nativeAdListener = object : AdListeners.NativeAdListener {
        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            binding?.adContainer?.visibility = View.VISIBLE
            app.screens.Select(this@SelectLanguageFragment, 0).invoke(nativeAd)
        }

        override fun onNativeAdFailed(message: String) {
            Log.d("AD_FAILED_DATA", "Failed LanguageNative1")
            binding?.adContainer?.visibility = View.GONE
        }
    }

    // Registered disabled, so the default back handling stays in effect until it is enabled.
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            showAdThenNavigate(localized = false)
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> SelectLanguageBinding =
        SelectLanguageBinding::inflate

    override fun setupViews() {
        binding?.apply {
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)

            // This is the stored app language code, which is compared with each entry's langCode
            // below.
            selectedLocale = LocaleHelper.getLanguage(requireContext())

            // Clearing first keeps a recreated view from adding every locale a second time.
            localeList.clear()
            LocaleHelper.localesList.forEach {
                // The isSelected flag is set on the shared LocaleHelper model itself, not on a
                // copy made here.
                if (it.langCode == selectedLocale) {
                    it.isSelected = true
                    adapter.selectedLangCode = selectedLocale
                }
                localeList.add(it)
            }
            adapter.apply {
                locales.clear()
                locales.addAll(localeList)
                notifyDataSetChanged()
            }
            continueButton.setOnClickListener {
                app.clipboard.callbacks.MultiActionClickListener(this@SelectLanguageFragment, 6).onClick(it)
            }

            // Both callbacks are tied to viewLifecycleOwner, so they are removed when this view is
            // destroyed.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
            // Added last, so back on the list goes to BackPressedCallback kind 4 (enabled).
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, app.nav.BackPressedCallback(4, this@SelectLanguageFragment, true))
            // Rebuilt in the language just applied (continue, or the localization sheet): on to the premium offer.
            if (CoroutineLauncher.recreatePending || CoroutineLauncher.localeChanged) {
                // Both flags are reset before navigating, so a later rebuild in the same process
                // does not redirect to premium again.
                CoroutineLauncher.recreatePending = false
                CoroutineLauncher.localeChanged = false
                lifecycleScope.launch { app.screens.navigateToPremium(this@SelectLanguageFragment) }
            }
        }

        requireContext().logAnalyticsEvent("select_language_screen", "select_language_screen_open")
        val currentContext = context
        // The context is checked for null because the fragment may be detached. Without a network
        // connection, or for a subscriber, no request is made and the slot is hidden.
        if (currentContext != null && currentContext.isNetworkAvailable() && !premiumManager.isSubscriberUser()) {
            // The placeholder stays in the container until the listener receives a result.
            requireContext().createShimmerPlaceholder(R.layout.language_native_ad_template)?.let { placeholder ->
                binding?.adContainer?.addView(placeholder.first)
            }
            AppLogger.instance.setTag("nativeAdResponse")
            AppLogger.instance.event("loadNative")
            Log.d("AD_FAILED_DATA", "Loading LanguageNative1")

            // The result arrives through nativeAdListener, which either reveals or hides
            // adContainer.
            adManager.adRepository.loadNativeLanguageAd(
                "languages list",
                requireContext(),
                id = getString(R.string.languages_native_ad),
                nativeAdListener
            )
        } else {
            binding?.adContainer?.visibility = View.GONE
        }
    }

    /**
     * Localization is marked as done before either path runs. The localized flag only chooses
     * whether the locale switch is deferred into a coroutine.
     */
    fun navigateAfterAd(localized: Boolean) {
        premiumManager.markLocalizationDone()
        if (localized) checkAndNavigate(true)
        else checkAndNavigate(false)
    }

    private fun checkAndNavigate(popUpBack: Boolean) {
        val isPremium = premiumManager.isPremiumWatch()
        val currentTime = System.currentTimeMillis()
        // A user who is not in premium watch and has a subscription time within the last 24 hours
        // goes straight home. Example: a time of 10:00 and a current time of 09:00 the next day
        // gives 23 h, which is at most 86,400,000 ms, so this branch runs. A time of 0 always
        // falls to the else branch.
        if (!isPremium && premiumManager.getSubscriptionTime() != 0L && (currentTime - premiumManager.getSubscriptionTime() <= 24 * 60 * 60 * 1000)) {
            AppLogger.instance.debug("splashAd premium navigate up")
            Log.d("CHECK_LANGUAGE", "checkAndNavigate language else: ")
            LocaleHelper.setLocale(requireContext(), selectedLocale)
            startActivity(Intent(context, HomeActivity::class.java))
            (activity as SplashActivity).finish()

        } else {
            // Setting recreatePending makes the rebuilt fragment open the premium screen in
            // setupViews.
            premiumManager.clearPremiumWatch()
            Log.d("CHECK_LANGUAGE", "checkAndNavigate language if: ")
            if (popUpBack) {
                // The launch runs on lifecycleScope, so it is cancelled if the fragment is
                // destroyed before it runs.
                lifecycleScope.launch {
                    LocaleHelper.setLocale(requireContext(), selectedLocale)
                    CoroutineLauncher.recreatePending = true
                    requireActivity().recreate()
                }
            } else {
                LocaleHelper.setLocale(requireContext(), selectedLocale)
                CoroutineLauncher.recreatePending = true
                requireActivity().recreate()
            }
        }
    }

    fun showAdThenNavigate(localized: Boolean) {
        // Navigation runs only from the dismiss or failure callback, so the screen does not change
        // underneath the ad. With no loaded interstitial, navigation happens at once.
        if (adManager.adRepository.resultInterstitialAd != null) {
            val interstitialAd = adManager.adRepository.resultInterstitialAd
            if (interstitialAd != null) {
                runIfAttached { hostActivity ->
                    interstitialAd.showAds(
                        activity = hostActivity,
                        callBackDismiss = {
                            navigateAfterAd(localized)
                        },
                        callBackFailed = {
                            navigateAfterAd(localized)
                        },
                        callBackShown = {}
                    )
                }
            }
        } else {
            navigateAfterAd(localized)
        }
    }


    override fun onLocaleSelected(item: LocaleModel) {
        // This only records the code. Nothing is applied until continue or back triggers
        // navigation.
        selectedLocale = item.langCode
    }

    override fun onResume() {
        // Fullscreen is turned off and the status bar colour is matched to dark or light mode each
        // time the screen becomes visible.
        activity?.disableFullscreen()
        activity?.setStatusBarTheme(
            if (context?.isDarkMode() == true) {
                R.color.status_bar_colors_night
            } else {
                R.color.status_bar_colors_lights
            }
        )
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set on the host activity after super.onCreate.
        activity?.setTheme(R.style.ThemeLearningLanguage)

    }

    /** Applies [code] as the app language in place and rebuilds [activity] in it. */
    fun selectLanguage(code: String, activity: android.app.Activity) {
        LocaleHelper.setLocale(activity, code)
        // The flag routes the fragment rebuilt after recreate to the premium screen.
        CoroutineLauncher.recreatePending = true
        activity.recreate()
    }

    /** Shows the loaded language native ad in the ad slot. */
    fun showNativeAd(nativeAd: NativeAd) {
        runIfAttached(app.screens.LanguageNativeAdBinder(this, nativeAd))
    }

    override fun onDestroyView() {
        // Ad views are removed while the binding still exists, so the container no longer holds
        // the native ad view.
        binding?.adContainer?.removeAllViews()
        super.onDestroyView()
    }
}
