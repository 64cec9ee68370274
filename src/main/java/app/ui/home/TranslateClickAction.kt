/*
 * Handles a translate tap on the home screen. It reads the input, drops premium users' held
 * interstitials and may open the rating window. It then loads the language list and starts the
 * translation once the chosen result LiveData delivers a pair. An empty input gives a short toast
 * instead, and any exception thrown during setup is printed and swallowed.
 */
package app.ui.home

import home.HomeFragment
import android.app.Activity
import android.util.Log
import android.widget.Toast
import app.clipboard.callbacks.LiveDataObserverAdapter
import logging.AppLogger
import com.almefen.translator.translate.all.languages.translator.app.AppResources
import app.ads4.isNetworkAvailable

@Suppress("UNCHECKED_CAST")
class TranslateClickAction(private val fragment: HomeFragment) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        try {
            // A missing binding yields the text "null", as String.valueOf does
            var value: String =
                fragment.binding?.inputText?.text?.trim().toString().replace("%", "").replace("#", "")
            // The input is trimmed first and then has every % and # removed. For example, "  50%
            // #1 " becomes "50 1", and the inner spaces stay.
            if (value.isNotEmpty()) {
                Log.d("CHECK_INTER", "translate not empty: ")
                // For subscribers, the exit interstitial and interstitial slots 1 and 5 are set to
                // null.
                if (fragment.settingsViewModel.isSubscriberUser()) {
                    AppLogger.log("PremiumLogs")
                    fragment.adsViewModel.adRepository.exitInterstitialAd = null
                    fragment.adsViewModel.interstitialAds[1] = null
                    fragment.adsViewModel.interstitialAds[5] = null
                }
                Log.d("CHECK_INTER", "adsViewModel.isTranslateAdLoad ${fragment.adsViewModel.hasSplashInterstitial()}: ")

                // The rating window is checked only when no splash interstitial and no language
                // interstitial is held and the device reports a network connection.
                if (!fragment.adsViewModel.hasSplashInterstitial() && fragment.adsViewModel.adRepository.languageInterstitialAd == null) {
                  if (fragment.requireContext().isNetworkAvailable())
                  {
                      fragment.checkAndLoadRatingWindow()
                  }
                }
                // This target code is read before the language list loads, and only the fallback
                // branch uses it, as its second code.
                val inputLangCode = fragment.settingsViewModel.getLanguageToCode()
                fragment.homeViewModel.loadLanguageList { languages ->
                    val inputAvailable: Boolean =
                        languages.contains(fragment.settingsViewModel.getLanguageFromCode())
                    val outputAvailable: Boolean =
                        languages.contains(fragment.settingsViewModel.getLanguageToCode())
                    // A pair result is requested only when the loaded list contains both the
                    // source and the target code; otherwise the fallback result is requested.
                    // Either way, the delivered pair starts the translation of value.
                    if (inputAvailable && outputAvailable) {
                        fragment.homeViewModel.getLanguagePairResult(
                            value,
                            fragment.settingsViewModel.getLanguageFromCode(),
                            fragment.settingsViewModel.getLanguageToCode()
                        ).observe(fragment, LiveDataObserverAdapter(4) { resultPair ->
                            fragment.startTranslation(value, resultPair as Pair<String, String>)
                        })
                    } else {
                        fragment.homeViewModel.getLanguageFallbackResult(
                            value,
                            fragment.settingsViewModel.getLanguageFromCode(),
                            inputLangCode
                        ).observe(fragment, LiveDataObserverAdapter(4) { resultPair ->
                            Log.d("CHECK_INTER", "inflateData 111: ")
                            fragment.startTranslation(value, resultPair as Pair<String, String>)
                        })
                    }
                }
            } else {
                Toast.makeText(
                    fragment.context,
                    fragment.resources.getString(AppResources.string.empty),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
