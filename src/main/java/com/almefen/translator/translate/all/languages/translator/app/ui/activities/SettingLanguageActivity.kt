/*
 * A screen for choosing the app's display language, plus a native ad. bindViews fills
 * LocaleAdapter2 from LocaleHelper.localesList and marks the stored locale. onLocaleSelected then
 * records each pick in selectedLocale, and the save button hands off to
 * LanguageSelectClickListener. When online and not a subscriber, it shows a shimmer placeholder
 * and either reuses the native ad cached on the ad repository or requests one. The companion
 * activeAdResponse points at the screen instance that should receive a loaded ad, and each screen
 * clears it on destroy only if it still holds that screen's own callback.
 */
package com.almefen.translator.translate.all.languages.translator.app.ui.activities

import app.ui.adapters.LocaleAdapter2
import app.ui.adapters.LocaleSelectionListener

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import app.splash.BaseViewBindingActivity
import app.splash.LanguageSelectClickListener
import app.splash.NativeAdLoadedCallback

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LocaleModel
import com.almefen.translator.translate.all.languages.translator.app.utils.LocaleHelper

import databinding.ActivityLanguageBinding

import logging.AppLogger

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.ads2.AdManager as AdRepositoryImpl
import app.ads2.LanguageNativeAdListener

import app.ads4.createShimmerPlaceholder
import app.ads4.isNetworkAvailable
import app.ads4.logAnalyticsEvent as logEvent

import app.ads3.AdManager as AdViewModel
import app.ads3.SettingsViewModel as LanguageViewModel

class SettingLanguageActivity : BaseViewBindingActivity<ActivityLanguageBinding>(),
    LocaleSelectionListener {

    /**
     * Set in bindViews to the stored language before any selection can arrive; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var selectedLocale: String
    val languageViewModel: LanguageViewModel by viewModel()


    override fun onLocaleSelected(item: LocaleModel) {
        // Each tap overwrites the value, so the last tapped locale is the one kept.
        selectedLocale = item.langCode
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        // Identity check: a newer screen that has since claimed the slot keeps its callback, and
        // only this screen's own callback is cleared.
        if (activeAdResponse === nativeAdResponse) activeAdResponse = null
        super.onDestroy()
    }

    private val adViewModel: AdViewModel by viewModel()

    private val localeList = ArrayList<LocaleModel>()
    /**
     * The activity is its own LocaleSelectionListener, so adapter taps arrive in onLocaleSelected.
     */
    private val languageAdapter = LocaleAdapter2(this@SettingLanguageActivity)

    /**
     * One callback per screen instance; the cached-ad path, the ad listener and activeAdResponse
     * all use it to show an ad here.
     */
    private val nativeAdResponse: (NativeAd) -> Unit = NativeAdLoadedCallback(this)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.e("onCreateCalled:: ActivityHomeBinding")

    }

    override fun createBindingInflater(): (LayoutInflater) -> ActivityLanguageBinding =
        ActivityLanguageBinding::inflate


    companion object {
        /**
         * Set true when the stored locale matches a list entry; nothing in this class sets it back
         * to false.
         */
        var localeSelected = false

        /** Ad callback of the screen instance that is currently showing, if any. */
        private var activeAdResponse: ((NativeAd) -> Unit)? = null
    }

    override fun bindViews(binding: ActivityLanguageBinding): Unit = with(binding) {
        // Recycler view adapter setup.
        rvLanguages.adapter = languageAdapter
        rvLanguages.setHasFixedSize(true)


        selectedLocale = LocaleHelper.getLanguage(this@SettingLanguageActivity)
        Log.d("CHECK_LOCALE", "selectedLocale1 $localeSelected ")
        // isSelected is set on the shared LocaleHelper model objects themselves, and non-matching
        // entries keep whatever flag they already had.
        LocaleHelper.localesList.forEach {
            if (it.langCode == selectedLocale) {
                localeSelected = true
                it.isSelected = true
                languageAdapter.selectedLangCode = selectedLocale
            }
            localeList.add(it)
        }


        // Replaces the adapter contents and refreshes the whole list in one pass.
        languageAdapter.locales.clear()
        languageAdapter.locales.addAll(localeList)
        languageAdapter.notifyDataSetChanged()

        /*Back Button */
        btnLanguageBack.setOnClickListener {
            onBackPressed()
        }
        /*Save Button*/
        btnLanguageSaved.setOnClickListener(LanguageSelectClickListener(this@SettingLanguageActivity, 0))

        // Ads load only when online and not subscribed; otherwise the holder is hidden.
        if (this@SettingLanguageActivity.isNetworkAvailable() && languageViewModel.isSubscriberUser().not()) {
            // creates a temporary place holder for the ad till it loads
            val shimmerPlaceHolder =
                this@SettingLanguageActivity.createShimmerPlaceholder(
                    layoutId = R.layout.language_native_ad_template
                )
            // The placeholder view is the pair's first element and is added only when one was
            // created.
            if (shimmerPlaceHolder != null) {
                this@SettingLanguageActivity.binding?.llLanguageAdHolder?.addView(shimmerPlaceHolder.first)
            }

            AppLogger.i("nativeAdResponse")
            AppLogger.e("loadNative")
            Log.d("AD_FAILED_DATA", "Loading LanguageNative2")
            val adRepository = adViewModel.adRepository as AdRepositoryImpl
            // Claims the shared slot before any load, so an ad that arrives later goes to the
            // newest screen.
            activeAdResponse = nativeAdResponse
            val adId = getString(R.string.languages_native_ad)
            val onAddImpression: () -> Unit = {
            }

            // Reuses the cached languages native ad or requests a new one.
            Log.d(
                "CHECK_AD",
                "langNativeAD: ${adRepository.langNativeAd} - isLanguageNativeRequested ${adRepository.isLanguageNativeRequested}"
            )
            // A request is made only when nothing is cached and none is in flight. Example: the
            // first open requests and sets the flag. A second open before the load finishes makes
            // no request and finds no cached ad, so the ad appears there only when forNativeAd
            // passes it to activeAdResponse.
            if (adRepository.langNativeAd == null && !adRepository.isLanguageNativeRequested) {
                Log.d("CHECK_AD", "Inside IF")
                if (this@SettingLanguageActivity.isNetworkAvailable()) {
                    AppLogger.e("adMobAppLog: languages list was null and is requested")
                    logEvent(this@SettingLanguageActivity, "languages list Native Request")
                    // Set before loading and cleared in forNativeAd once an ad arrives.
                    adRepository.isLanguageNativeRequested = true
                    val builder = AdLoader.Builder(this@SettingLanguageActivity, adId)
                    val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val nativeAdOptions = NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .setAdChoicesPlacement(1)
                        .setMediaAspectRatio(2)
                        .build()
                    builder.withNativeAdOptions(nativeAdOptions)
                    // Caches the ad on the repository for later screens, then hands it to
                    // whichever screen holds activeAdResponse, if any.
                    builder.forNativeAd { nativeAd ->
                        adRepository.langNativeAd = nativeAd
                        adRepository.isLanguageNativeRequested = false
                        activeAdResponse?.invoke(nativeAd)
                    }
                    builder.withAdListener(
                        LanguageNativeAdListener(
                            this@SettingLanguageActivity,
                            adRepository,
                            nativeAdResponse,
                            onAddImpression
                        )
                    )
                    val adLoader = builder.build()
                    adLoader.loadAd(AdRequest.Builder().build())
                }
            } else {
                Log.d("CHECK_AD", "Inside Else ${adRepository.langNativeAd}")
                // A cached ad is shown at once; while a request is still pending with no ad
                // cached, nothing is shown here yet.
                adRepository.langNativeAd?.let { nativeAdResponse(it) }
            }


        } else {
            // Without network, or for subscribers, the ad container is removed from the layout.
            binding.llLanguageAdHolder.visibility = View.GONE

        }

    }


}
