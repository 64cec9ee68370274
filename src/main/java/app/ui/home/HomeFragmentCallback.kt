/*
 * Routes results from ads, language identification, translation and view-model events to the home
 * fragment. The integer given at construction picks one branch, so callers create one instance per
 * kind of event, and instances create each other. The translation branch builds a type-5 instance
 * for language identification. The ad-finish branch builds type-10 or type-11 instances to report
 * whether an interstitial ran. Interstitial ads are cached in slots 1 and 6 of the ads view
 * model's list, which the ad-finish branch later reads. UI writes use safe calls on the binding,
 * so they are skipped once the view is gone.
 */
package app.ui.home

import home.HomeFragment
import android.app.Activity
import android.util.Log
import android.view.View
import app.adcallbacks.InterstitialContentCallback
import app.ads3.InterstitialCacheSetter as AdLoadCallback
import callbacks.BooleanCallback as CallbackAdapter
import app.ads2.AdCounterStore
import com.google.mlkit.nl.languageid.LanguageIdentification as TextIdentifierClient
import app.ads.CallbackDispatcher as MultiCallback
import logging.AppLogger
import app.clipboard.callbacks.LiveDataObserverAdapter as ObserverAdapter
import app.ads4.isNetworkAvailable
import app.ads4.logAnalyticsEvent
import app.ads4.runIfAttached
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Locale

/**
 * callbackType selects the branch in invoke: values 0 to 16 each have their own branch, and any
 * other value falls to the ad-container branch at the end.
 */
class HomeFragmentCallback(
    private val fragment: HomeFragment,
    private val callbackType: Int
) : Function1<Any?, Unit> {

    /**
     * data has a different type in each branch and is cast with as, which throws if the caller
     * passes another type, so each caller must send what its branch expects: an InterstitialAd,
     * Activity, String, Boolean or Int.
     */
    override fun invoke(data: Any?) {
        when (callbackType) {
            0 -> {
                // A null ad leaves both the cache and the loading flag untouched.
                val ad = data as InterstitialAd?
                AppLogger.d("InterstitialAd first one")
                ad?.let {
                    // Clearing this flag matters because the ad-finish branch requests a new
                    // slot-1 ad only while interstitialLoading is false.
                    fragment.adsViewModel.interstitialLoading = false
                    fragment.adsViewModel.interstitialAds[1] = it
                }

            }

            1 -> {
                // Same as branch 0 but fills slot 6, and the loading flag is left as it is.
                val ad = data as InterstitialAd?
                AppLogger.d("InterstitialAd first one")

                ad?.let {
                    Log.d("CHECK_INTER", "InterstitialAd returning Callback:   ")
                    fragment.adsViewModel.interstitialAds[6] = it
                }
            }

            2 -> {
                data as Activity
            }

            3 -> {
                // The language name fills both labels, and the upper one gets an uppercase copy in
                // the device's default locale, so "English" becomes "ENGLISH".
                val source: String = data as String

                fragment.binding?.languageLabel?.text = source
                fragment.binding?.languageLabelUpper?.text = source.uppercase(Locale.getDefault())
            }

            4 -> {
                val text: String = data as String
                fragment.binding?.detectedLanguage?.text = text
            }

            5 -> {
                // Comes either from the ML Kit listeners set up in branch 6 or as the literal
                // "exception error" that branch passes when the call throws.
                val identifiedLanguage: String = data as String


                // Both sentinel strings are ignored, and the view check guards viewLifecycleOwner,
                // which throws when the fragment has no view.
                if (identifiedLanguage !in listOf(
                        "undetermined language",
                        "exception error"
                    ) && fragment.view != null
                ) {
                    // The observer is bound to the view's lifecycle, so it stops receiving the
                    // language list once the view is destroyed. HomeResultCallback receives the
                    // identified language along with its own code 1.
                    fragment.translationViewModel.allLanguages().observe(
                        fragment.viewLifecycleOwner,
                        ObserverAdapter(
                            4,
                            HomeResultCallback(
                                fragment,
                                identifiedLanguage,
                                1
                            )
                        )
                    )
                }
            }

            6 -> {
                // A null translation does nothing. Otherwise the text is shown and the static
                // isOpen flag on the companion is set.
                val translatedText = data as String?
                translatedText?.let { translation ->
                    fragment.binding?.translatedText?.setText(translation)
                    HomeFragment.Companion.isOpen = true

                    Log.d("CHECK_BACK", "HomeFragment.isOpen2 true ")
                    // When isActive is false, the result is shown in resultContainer instead of
                    // translatedText, with the text copied across and the speaker icon hidden.
                    if (!fragment.isActive) {
                        fragment.binding?.languageLabelUpper?.visibility = View.VISIBLE
                        fragment.binding?.translatedText?.visibility = View.GONE
                        fragment.binding?.resultContainer?.visibility = View.VISIBLE
                        fragment.binding?.resultContainer?.text =
                            fragment.binding?.translatedText?.text
                        fragment.binding?.speakerIcon?.visibility = View.GONE
                    }

                    fragment.binding?.apply {
                        inputContainer.visibility = View.VISIBLE
                        this.speakerIcon.visibility = View.GONE
                    }
                    // Resets any scroll offset left from an earlier result before the new text
                    // replaces it.
                    fragment.binding?.resultContainer?.scrollTo(0, 0)
                    fragment.binding?.resultContainer?.text = translation


                    // Only for the "dt" source code, the text now in translatedText is sent for
                    // language identification, and the result goes to a new type-5 instance. That
                    // text is the translation set just above.
                    if (fragment.settingsViewModel.getLanguageFromCode() == "dt") {
                        val sourceText = fragment.binding?.translatedText?.text.toString()
                        val identifyCallback = HomeFragmentCallback(
                            fragment,
                            5
                        )
                        // Both listeners wrap the same type-5 instance through MultiCallback, with
                        // codes 14 and 15. The success path also goes through CallbackAdapter with
                        // code 1.
                        try {
                            TextIdentifierClient.getClient()
                                .identifyLanguage(sourceText)
                                .addOnSuccessListener(
                                    MultiCallback(
                                        CallbackAdapter(identifyCallback, 1), 14
                                    )
                                )
                                .addOnFailureListener(
                                    MultiCallback(
                                        identifyCallback, 15
                                    )
                                )
                        } catch (e: Exception) {
                            // A synchronous exception still reaches branch 5, which ignores this
                            // value, and the exception message is logged as an analytics event.
                            identifyCallback.invoke("exception error")
                            logAnalyticsEvent(
                                fragment.requireContext(),
                                "home_language_identification",
                                "home language identifier: " + e.message
                            )
                        }
                    }
                }
            }

            7 -> {
                val textResult = data as String

                // For the source language, "Success" saves 1 and "Failed" saves 0; any other
                // string saves nothing.
                if (textResult == "Success") {
                    fragment.translationViewModel.saveLanguage(
                        1,
                        fragment.settingsViewModel.getLanguageFromCode()
                    )
                } else if (textResult == "Failed") {
                    fragment.translationViewModel.saveLanguage(
                        0,
                        fragment.settingsViewModel.getLanguageFromCode()
                    )
                }
            }

            8 -> {
                // Same as branch 7, but saves against the target language code.
                val identifiedLangResult = data as String

                if (identifiedLangResult == "Success") {
                    fragment.translationViewModel.saveLanguage(
                        1,
                        fragment.settingsViewModel.getLanguageToCode()
                    )
                } else if (identifiedLangResult == "Failed") {
                    fragment.translationViewModel.saveLanguage(
                        0,
                        fragment.settingsViewModel.getLanguageToCode()
                    )
                }
            }

            9 -> {
                data as Activity
                // Nothing happens if the fragment has no context, if the source code is "dt", or
                // if the offline demo setting is off.
                fragment.context?.let { context ->
                    if (fragment.settingsViewModel.getLanguageFromCode() != "dt") {
                        if (fragment.settingsViewModel.isOfflineDemoViewHomeScreen()) {
                            // Holds the time of the last offline dialog in milliseconds. With the
                            // default 0 the elapsed time equals the current time, so the first
                            // check passes for any ordinary interval.
                            val lastShown = (fragment.settingsViewModel.tinyDbRepository as AdCounterStore)
                                .tinyDB.preferences
                                .getLong("show_dialog_for_offline_translation", 0)
                            // The remote value counts days; for "3" this gives 3 × 86400000 =
                            // 259200000 ms.
                            val notifyTime =
                                FirebaseRemoteConfig.getInstance()
                                    .getString(
                                        "notify_offline_translation"
                                    ).toInt().toLong() * 86400000L // 1 day in milliseconds
                            // The comparison is strict, so when exactly the interval has elapsed
                            // the dialog does not show yet.
                            val shouldShow =
                                System.currentTimeMillis() - lastShown > notifyTime
                            if (shouldShow) {
                                fragment.translationViewModel.loadLanguageList(
                                    OfflineDialogLambda(
                                        fragment,
                                        context
                                    )
                                )
                            }
                        }
                    }
                }
            }

            10 -> {
                // Branch 12 passes false when it does not show an ad, and otherwise hands this
                // instance to InterstitialContentCallback.
                val callback = data as Boolean

                // Hands runIfAttached an InterstitialShowCallback with mode 0 for the first-use
                // path. Branch 11 is identical but uses mode 1 for the slot-6 path.
                runIfAttached(fragment,
                    InterstitialShowCallback(
                        fragment,
                        callback,
                        0
                    )
                )

            }

            11 -> {
                val callback = data as Boolean
                runIfAttached(fragment,
                    InterstitialShowCallback(
                        fragment,
                        callback,
                        1
                    )
                )
            }

            12 -> {
                data as Activity
                // When the fragment is not paused, any open ad dialog is dismissed and its
                // reference dropped. Then one of three paths runs: first use, a cached slot-6 ad,
                // or neither.
                if (!fragment.isPaused) {
                    fragment.adDialog?.let {
                        if (it.isShowing) {
                            Log.d("CHECK_INTER", "dismiss 1" )
                            it.dismiss()
                        }
                    }
                    fragment.adDialog = null
                    Log.d("CHECK_INTER", "onFinish ${fragment.settingsViewModel.isUsingFirstTime()} and ${fragment.adsViewModel.interstitialAds[6] != null}")

                    // The first-use path works on slot 1 and the shared ad counter, and it
                    // increments the counter whether or not an ad is shown.
                    if (fragment.settingsViewModel.isUsingFirstTime()) {
                        val adsViewModel = fragment.adsViewModel
                        val activity = fragment.requireActivity()
                        val translationAd = HomeFragmentCallback(fragment, 10)
                        val ad = adsViewModel.interstitialAds[1]
                        // With no cached ad, a new one is requested only if none is already
                        // loading and the network is up. The type-10 instance is invoked with
                        // false at once rather than waiting for the load.
                        if (ad == null) {
                            if (!adsViewModel.interstitialLoading && isNetworkAvailable(activity)) {
                                adsViewModel.requestInterstitialAd(
                                    activity,
                                    adsViewModel.logTag,
                                    1,
                                    false,
                                    false,
                                    AdLoadCallback(adsViewModel, 0)
                                )
                            }
                            translationAd.invoke(false)
                            adsViewModel.incrementAdCounter()
                        } else {
                            val counterStore = adsViewModel.tinyDbRepository as AdCounterStore
                            val counter = counterStore.getAdCounter()
                            val limit = adsViewModel.appRepository.getTranslateCounter()
                            val adName = adsViewModel.logTag
                            // The ad shows only when the counter equals the limit exactly. With a
                            // limit of 3, counter 3 shows it, while 2 or 4 go to invoke(false).
                            // The ad's content callback receives the type-10 instance.
                            if (counter == limit) {
                                AppLogger.d(adName + " is called after Counter " + counterStore.getAdCounter())
                                ad.fullScreenContentCallback =
                                    InterstitialContentCallback(adsViewModel, translationAd, 2)
                                ad.show(activity)
                            } else {
                                translationAd.invoke(false)
                                AppLogger.d(adName + " ad not show   Counter " + counterStore.getAdCounter())
                            }
                            // Incremented after the comparison, so the check above sees the value
                            // from before this call.
                            adsViewModel.incrementAdCounter()
                        }

                    } else if (fragment.adsViewModel.interstitialAds[6] != null) {

                        // The slot-6 path shows the cached ad with content callback code 3 and the
                        // type-11 instance, and it reads no counter.
                        val adsViewModel = fragment.adsViewModel
                        val activity = fragment.requireActivity()
                        val translationAd = HomeFragmentCallback(fragment, 11)
                        val ad = adsViewModel.interstitialAds[6]
                        Log.d("CHECK_INTER", "secondTranslateAd $ad: ")
                        if (ad == null) {
                            if (!adsViewModel.interstitialLoading && isNetworkAvailable(activity)) {
                                adsViewModel.requestInterstitialAd(
                                    activity,
                                    adsViewModel.returnLogTag,
                                    6,
                                    false,
                                    false,
                                    AdLoadCallback(adsViewModel, 1)
                                )
                            }
                            translationAd.invoke(false)
                        } else {
                            val counter = (adsViewModel.tinyDbRepository as AdCounterStore).getAdCounter()
                            AppLogger.d(adsViewModel.returnLogTag + " is called after Counter " + counter)
                            ad.fullScreenContentCallback =
                                InterstitialContentCallback(adsViewModel, translationAd, 3)
                            ad.show(activity)
                        }


                    } else {

                        // With no ad to show, the stored Triple is passed to
                        // onTranslationAdFinished. Each part is cast to String, so a part of any
                        // other type throws.
                        fragment.interstitialAdView?.let {

                            Log.d("CHECK_INTER", "translateResultShow 3331" )
                            fragment.onTranslationAdFinished(
                                it.first as String,
                                it.second as String,
                                it.third as String
                            )
                        }

                    }

                } else {

                    // While paused, no ad is shown, and clearing isActive makes a later branch-6
                    // call show the result in resultContainer.
                    fragment.isActive = false
                    fragment.interstitialAdView?.let {
                        Log.d("CHECK_INTER", "translateResultShow 333" )
                        fragment.onTranslationAdFinished(
                            it.first as String,
                            it.second as String,
                            it.third as String
                        )
                    }
                }
            }

            13 -> {
                // Only true acts; false and null are ignored. Resetting dismissEvent to null keeps
                // the LiveData from handing true again to an observer that attaches later.
                val isDismiss = data as Boolean?
                if (isDismiss == true) {
                    fragment.clearInput()
                    fragment.translationViewModel.dismissEvent.value = null
                    // For the "dt" source code, refreshLanguages is called as well.
                    if (fragment.settingsViewModel.getLanguageFromCode() == "dt") {
                        fragment.refreshLanguages()
                    }
                }
            }
            14 ->{
                // Input is cleared only when translatedText has text, and clearInputEvent is then
                // set back to false so the same request is not handled twice.
                val checkInputEmpty = data as Boolean
                if (checkInputEmpty) {

                    if (fragment.binding?.translatedText?.text!!.isNotEmpty()) {
                        fragment.isActive = false
                        fragment.clearInput()
                        fragment.translationViewModel.clearInputEvent.value = false
                    }
                }
            }
            15 -> {
                // True calls refreshLanguages; false does nothing.
                val displayToast = data as Boolean
                if (displayToast) {
                    fragment.refreshLanguages()
                }
            }

            16 -> {
                val languageName: String = data as String

                // Writes the same view as branch 4.
                fragment.binding?.detectedLanguage?.text = languageName
            }

            else -> {

                // Any status other than 1, null included, hides a visible ad container and shows
                // the upper language label in its place; a container that is already hidden is
                // left unchanged.
                val status = data as Int?
                if (status != 1) {
                    if (fragment.binding?.adContainer?.visibility == View.VISIBLE) {
                        fragment.binding?.adContainer?.visibility = View.GONE
                        fragment.binding?.languageLabelUpper?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
