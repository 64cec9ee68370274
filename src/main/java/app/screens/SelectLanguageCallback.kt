/*
 * Select handles one callback chosen by flag. Flag 0 treats the value as a NativeAd and shows it
 * through the fragment. Flag 1 and every other flag run the same locale steps and ignore the
 * value. Those steps open the localization dialog on the hosting SplashActivity, choose the
 * default language and save it to the settings store.
 */
package app.screens

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import app.ads4.runIfAttached
import app.ads2.AdCounterStore
import logging.AppLogger
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SelectLanguageFragment

class Select(val fragment: SelectLanguageFragment, val flag: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (flag) {
            // The cast throws if the value is null or not a NativeAd.
            0 -> { onNativeAdLoaded(value as NativeAd)}
            1 -> { localeUpdated()}
            else -> { showLocalizationDialog()}
        }
    }
    fun onNativeAdLoaded(ad: NativeAd){
        AppLogger.tag("nativeAdResponse")
        AppLogger.log("Successfully loaded")
        // runIfAttached guards the display, so the ad is not shown when the fragment is no longer
        // attached.
        fragment.runIfAttached {
            fragment.showNativeAd(ad)
        }
    }
    /**
     * The activity cast throws ClassCastException if the fragment's context is not a
     * SplashActivity.
     */
    fun localeUpdated(){
        Log.d("CHECK_LANGUAGE", "BottomSheet Opened")
        (fragment.requireContext() as SplashActivity).showLocalizationDialog(fragment.selectedLocale)
        // Priority goes to the adapter's selected name when it is non-empty, then to the stored
        // localization name when it is not blank. Otherwise defaultLanguage keeps its previous
        // value. For example, adapter "" and stored "French" give "French".
        if (fragment.adapter.selectedLangName!= "") {
            fragment.defaultLanguage = fragment.adapter.selectedLangName
        }
        else {  if (!fragment.premiumManager.getLocalizationName().isNullOrBlank()) {
                fragment.defaultLanguage = fragment.premiumManager.getLocalizationName()!!
            }
        }
        AppLogger.tag("selectedLocale")
        AppLogger.log(fragment.defaultLanguage.toString())
        // Stored under "app_setting_localization_name". The settings store must be an
        // AdCounterStore for the cast to succeed.
        val language = fragment.defaultLanguage
        (fragment.premiumManager.tinyDbRepository as AdCounterStore).tinyDB.putString("app_setting_localization_name", language)
    }
    /**
     * This runs exactly the same steps as localeUpdated, so a change to one must be copied to the
     * other to keep flag 1 and other flags in step.
     */
    fun showLocalizationDialog(){
        Log.d("CHECK_LANGUAGE", "BottomSheet Opened")
        (fragment.requireContext() as SplashActivity).showLocalizationDialog(fragment.selectedLocale)
        if (fragment.adapter.selectedLangName!= "") {
            fragment.defaultLanguage = fragment.adapter.selectedLangName
        }
        else {
            if (!fragment.premiumManager.getLocalizationName().isNullOrBlank()) {
                fragment.defaultLanguage = fragment.premiumManager.getLocalizationName()!!
            }
        }
        AppLogger.tag("selectedLocale")
        AppLogger.log(fragment.defaultLanguage.toString())
        // The value written is whatever defaultLanguage holds after the choice above, including an
        // unchanged earlier value.
        val language = fragment.defaultLanguage
        (fragment.premiumManager.tinyDbRepository as AdCounterStore).tinyDB.putString("app_setting_localization_name", language)
    }
}
