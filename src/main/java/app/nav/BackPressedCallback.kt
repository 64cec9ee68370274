/*
 * Handles back presses for many screens in one callback class: kind picks the branch, and target
 * is cast to the type that branch expects. Kinds 0 to 10 each have their own branch, and any other
 * kind falls to the phrases screen. The three-argument constructor registers the callback enabled
 * and the two-argument one registers it disabled. This matters to kinds 1 and 7, which read
 * isEnabled. Kinds 5, 8 and 10 reset a numbered ad slot with a fresh AdInfo before leaving.
 */
package app.nav

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.ads2.AdManager
import app.ads3.AdManager as AdViewModel
import coroutines.CoroutineLauncher
import com.almefen.translator.translate.all.languages.translator.app.databinding.ActivityClipboardBinding
import com.almefen.translator.translate.all.languages.translator.app.databinding.MainFragmentBinding
import app.databinding.PhrasesBinding
import logging.AppLogger
import app.models.AdInfo
import app.screens.CameraFragment
import app.screens.LandingScreenHandler
import app.screens.MultiInterstitialCallback
import app.screens.Select as SelectLanguageCallback
import home.HomeFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.LandingScreen
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.PremiumFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SelectLanguageFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SettingFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SplashFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment.HomeResultFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.phrasesFragment.PhrasesFragment
import androidx.activity.OnBackPressedCallback
import mainfragment.ads.enableAfterDelay100
import mainfragment.ads.switchToSecondTabAfterDelay
import app.ads4.formatDate
import app.ads4.isNetworkAvailable
import app.ads4.isNotDebounced
import app.ads4.logAnalyticsEvent
import app.ads4.logError as logMessage
import app.ads4.parseDate
import app.ads4.runIfAttached

class BackPressedCallback : OnBackPressedCallback {
    /**
     * Picks the branch in handleOnBackPressed. Target must be the type that branch casts to, or
     * the cast throws ClassCastException.
     */
    val kind: Int
    val target: Any

    constructor(kind: Int, target: Any, enabled: Boolean) : super(true) {
        this.kind = kind
        this.target = target
    }

    /**
     * Takes target before kind, the reverse of the other constructor, and starts disabled, so
     * kinds 1 and 7 see isEnabled false until it is set.
     */
    constructor(target: Any, kind: Int) : super(false) {
        this.kind = kind
        this.target = target
    }

    override fun handleOnBackPressed() {
        when (kind) {
            // Kind 0 pops the NavController back stack and ignores whether anything was popped.
            0 -> (target as NavController).popBackStack()
            1 -> {
        val ctx = target as ClipboardActivity
                logAnalyticsEvent(ctx, "clipboard_screen", "back_pressed")

        // With a null binding, currentText becomes the string "null" rather than empty. The b !=
        // null check below still sends control to the dispatcher path.
        val b = ctx.binding as ActivityClipboardBinding?
        val currentText = b?.clipboardInputTextID?.text.toString()

        if (currentText.isNotEmpty()) {
            // Text alone is not enough: the input must also hold focus, so an unfocused field with
            // text falls through to normal back handling.
            if (b != null && b.clipboardInputTextID.isFocused) {
                if (b != null && b.clipboardTranslateButtonID.isVisible) {
                    b.clipboardTranslateButtonID.visibility = View.GONE
                }
                // While the input is focused and has text, the press is consumed. The input turns
                // read-only, the text is copied into its collapsed view and translated, and the
                // screen stays open.
                ctx.showInputOnly()
                (ctx.binding as ActivityClipboardBinding?)?.inputExpandableTextViewID?.setText(currentText)
                ctx.translate(currentText)
                return
            }
        }

        // isEnabled is cleared (its setter runs the dispatcher's enabled-changed hook) before the
        // dispatcher call, so this block runs at most once until it is enabled again.
        if (isEnabled) {
            isEnabled = false
            // Because this callback is now disabled, the dispatcher hands the press to the next
            // enabled callback or to its fallback.
            ctx.onBackPressedDispatcher.onBackPressed()
        }
            }
            2 -> {
        // Kind 2, the landing screen, runs its checks in a fixed order: loaded ad, then already
        // rated, then the rating popup date. The first match wins.
        val fragment = target as LandingScreen
        val adManager = fragment.adHolder.adRepository as AdManager

        logMessage("exitInterstitialAd  " + adManager.homeInterstitialAd)

        if (adManager.homeInterstitialAd != null ||
            adManager.exitNativeAd != null) {
            // If either ad is loaded, the press goes to LandingScreenHandler(fragment, 1) through
            // runIfAttached, and the rating checks are skipped.
            fragment.runIfAttached(LandingScreenHandler(fragment, 1))
        }
        else if (fragment.settingsViewModel.isRated()) {
            logMessage("doublePressToExit() 55")
            fragment.exitApp()
        }
        else if (!fragment.settingsViewModel.isRated()) {
            // Today is formatted and parsed with the same helpers as the stored popup date, so
            // both sides of after() come from parseDate.
            val todayDate = formatDate(System.currentTimeMillis())
            val todayCalendar = parseDate(todayDate)

            // With no stored date, the rate dialog shows only when the fragment is attached and
            // online; otherwise the app exits.
            if (fragment.settingsViewModel.getRatingPopupDate() == null) {
                if (fragment.isAdded) {
                    val ctx = fragment.requireContext()
                    if (ctx.isNetworkAvailable()) {
                        fragment.showExitRateDialog()
                    } else {

                        logMessage("doublePressToExit() 666")
                        fragment.exitApp()
                    }
                } else {
                    logMessage("doublePressToExit() 666")
                    fragment.exitApp()
                }
                AppLogger.logger.d("Rating check true")
            } else {
                val popupShownDate = fragment.settingsViewModel.getRatingPopupDate()
                val popupShownCalendar = if (popupShownDate != null) parseDate(popupShownDate) else null

                // The dialog shows again only on a day strictly after the stored one: a date
                // stored yesterday shows it, one stored today exits. A null second read also
                // exits, because Calendar.after(null) is false.
                if (todayCalendar.after(popupShownCalendar)) {
                    AppLogger.logger.d("Rating check false")

                    if (fragment.isAdded) {
                        val ctx = fragment.requireContext()
                        if (ctx.isNetworkAvailable()) {
                            fragment.showExitRateDialog()
                            // Returning here skips the exitApp call below, which is reached only
                            // when the fragment is detached or offline.
                            return
                        }
                    }

                    logMessage("doublePressToExit() 66")
                    fragment.exitApp()

                } else {
                    logMessage("doublePressToExit() 555")

                    fragment.exitApp()
                    AppLogger.logger.d("Rating check else")
                    return
                }
            }
        }
            }
            3 -> {
        Log.d("CHECK_LANGUAGE", "onBackpress Premium: ")
        (target as PremiumFragment).onCloseClicked()
            }
            4 -> {
        Log.d("CHECK_LANGUAGE", "onBackpress language: ")
        val frag = target as SelectLanguageFragment

        // When the localization status is 2, the press goes to SelectLanguageCallback instead of leaving the
        // screen.
        if (frag.premiumManager.getLocalizationStatus() == 2) {
            frag.runIfAttached(SelectLanguageCallback(frag, 1))
        } else {
            Log.d("CHECK_LANGUAGE", "BottomSheet Not Opened")
            frag.showAdThenNavigate(true)
        }
            }
            5 -> {
        val fragment = target as SettingFragment
        val adManager = fragment.historyManager
        // Kind 5 resets slot 5 of nativeAds on every press, even when isNotDebounced() blocks
        // navigateUp.
        adManager.nativeAds[5] = AdInfo(false, true, null)


        if (isNotDebounced()) {
            fragment.findNavController().navigateUp()
        }
            }
            6 -> {
        Log.e("CHECK_LANGUAGE", "onBackpress Splash: ")

        val fragment = target as SplashFragment
        // Kind 6 finishes the splash activity first, then clears the app.ads2 AdManager behind the
        // splash ad view model. The activity cast throws if the host is another activity.
        val activity = fragment.activity as SplashActivity
        activity.finish()

        val adViewModel = fragment.adViewModel.value as AdViewModel
        val legacyAdManager = adViewModel.adRepository as AdManager

        legacyAdManager.clear()
            }
            7 -> {
        // FragmentManager's own back handling: its pending actions, the flag and the dispatcher
        // are not public, so the same steps go through their public forms.
        val fragmentManager = target as FragmentManager
        fragmentManager.executePendingTransactions()
        // When enabled, the fragment manager pops its own stack. When disabled, the press is
        // re-sent through the first fragment's activity dispatcher, and nothing happens when there
        // are no fragments.
        if (isEnabled) {
            fragmentManager.popBackStackImmediate()
        } else {
            fragmentManager.fragments.firstOrNull()?.activity?.onBackPressedDispatcher?.onBackPressed()
        }
            }
            8 -> {
        val fragment = target as HomeResultFragment
        // Kind 8 navigates up first, then resets ad slot 7 and destroys the native ad, nulling the
        // field so the destroyed ad is not reused.
        fragment.findNavController().navigateUp()

        val adManager = fragment.adLoader
        adManager.nativeAds[7] = AdInfo(false, true, null)

        fragment.nativeAd?.destroy()
        fragment.nativeAd = null
            }
            9 -> {
        val fragment = target as LanguageFragment
        // Kind 9: once backPressHandled is true, the press is consumed with no action.
        if (!fragment.backPressHandled) {
            fragment.showInterstitialAndExit()
        }
            }
            10 -> {
        // Kind 10: while skipInterstitial is set, the press is consumed and nothing happens.
        // Otherwise pages are handled in order: 1, then anything but 0, then 0.
        if (!HomeFragment.skipInterstitial) {
            val mainFragment = target as MainFragment
            val b = mainFragment.binding as MainFragmentBinding?
            if (b?.content?.viewPager?.currentItem == 1) {
                Log.d("CHECK_BACK", "HomeFragment.isOpen ${HomeFragment.isOpen} ")

                if (HomeFragment.isOpen) {
                    Log.d("CHECK_BACK", "onBackPressed main 1: ")

                    mainFragment.mainViewModel.backPressEvent.value = true
                    return
                }
                AppLogger.logger.log("mainBackPressed::")
                Log.d("CHECK_BACK", "onBackPressed main 2: ")
                // Leaving from page 1 resets ad slot 0 and clears AppState.current before
                // navigating up.
                mainFragment.adManager.nativeAds[0] =
                    AdInfo(false, true, null)
                AppState.current = null
                val navController = mainFragment.findNavController()
                navController.navigateUp()
                return
            }

            // Any page other than 0 jumps to page 1, so page 2 scrolls back to 1. A null binding
            // also lands here, since null != 0, and the press is consumed without effect.
            if (b?.content?.viewPager?.currentItem != 0) {
                val b2 = mainFragment.binding as MainFragmentBinding?
                if (b2 != null) {
                    b2.content.viewPager.setCurrentItem(1, true)
                }
                return
            }

            // While the camera screen is navigating, only enableAfterDelay100 is launched, and
            // both the ad and the tab switch are skipped.
            if (CameraFragment.isNavigating) {
                CoroutineLauncher.launch(mainFragment.lifecycleScope, null, 0, { enableAfterDelay100(mainFragment) }, 3)
                return
            }

            val activity = mainFragment.activity
            // On page 0 the interstitial shows only with an attached activity, a loaded ad and a
            // non-subscriber. Its content callback is set before show().
            if (activity != null && mainFragment.adManager.interstitialAd != null && !mainFragment.languagePreferences.isSubscriberUser()) {
                AppLogger.logger.d("showInterstitial 3 -> " + mainFragment.adManager.interstitialAd)

                val interstitialAd = mainFragment.adManager.interstitialAd
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(MultiInterstitialCallback(mainFragment, 3))
                }
                val interstitialAd2 = mainFragment.adManager.interstitialAd
                if (interstitialAd2 != null) {
                    interstitialAd2.show(activity)
                }
            }
            // The delayed tab switch is launched on page 0 whether or not the interstitial was
            // shown.
            CoroutineLauncher.launch(mainFragment.lifecycleScope, null, 0, { switchToSecondTabAfterDelay(mainFragment) }, 3)
            return
        }
            }
            else -> {
        val fragment = target as PhrasesFragment
        val expanded = fragment.expandedGroupIndex
        // Phrases screen (any other kind): -1 means no group is expanded. An expanded group is
        // collapsed and the press consumed, so leaving takes a second press.
        if (expanded != -1) {
            val b = fragment.binding as PhrasesBinding?
            if (b != null) {
                b.phrasesDataRecyclerViewID.collapseGroup(expanded)
            }
            fragment.expandedGroupIndex = -1
            return
        }
        fragment.goBack()
            }
        }
    }
}
