/*
 * Handles the home tutorial buttons, with actionType choosing the action. A value of 0 goes back a
 * page, 1 finishes the tutorial, and any other value goes forward a page. Each click first logs an
 * event, and the event names get the fo_ prefix when settings report the fo variant.
 */
package app.ui.home

import home.HomeFragment
import android.util.Log
import android.view.View
import app.notification.Spotlight as AdHolder
import app.ads2.AdCounterStore
import com.google.android.gms.internal.mlkit_translate.b_2

class TutorialClickListener(private val fragment: HomeFragment, private val tutorialController: AdHolder, private val actionType: Int) : View.OnClickListener  {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val foVariant = fragment.settingsViewModel.isFoVariant()
                b_2.logEvent(
                    fragment,
                    "requireContext(...)",
                    if (foVariant) "fo_home_tutorial_previous"
                    else "home_tutorial_previous",
                    if (foVariant) "fo_home_tutorial_previous_pressed"
                    else "home_tutorial_previous_pressed"
                )
                // The page moves by one; for example, from page 2 back to page 1. setPage receives
                // the computed index unchanged.
                tutorialController.setPage(tutorialController.getCurrentPage() - 1)
                return
            }
            1 -> {
                HomeFragment.skipInterstitial = false
                val foVariant = fragment.settingsViewModel.isFoVariant()
                b_2.logEvent(
                    fragment,
                    "requireContext(...)",
                    if (foVariant) "fo_home_tutorial_done"
                    else "home_tutorial_done",
                    if (foVariant) "fo_home_tutorial_done_pressed"
                    else "home_tutorial_done_pressed"
                )
                // For non-premium users, adLoadingState is set to true before the interstitial
                // load starts.
                if (!fragment.settingsViewModel.isPremium()) {
                    fragment.adsViewModel.adLoadingState.value =
                        true
                }
                Log.d(
                    "CHECK_INTER",
                    "first init: "
                )
                fragment.loadInterstitialAd()
                fragment.binding?.inputText?.isEnabled = true
                // After the tutorial closes, logs_first_time is written as false with apply, which
                // commits to storage in the background.
                tutorialController.finish()
                (fragment.settingsViewModel.tinyDbRepository as AdCounterStore).tinyDB.prefs
                    .edit().putBoolean("logs_first_time", false).apply()
                return
            }
            else -> {
                val eventName = if (fragment.settingsViewModel.isFoVariant()) "fo_home_tutorial_next"
                else "home_tutorial_next"
                // Unlike previous and done, next passes the same name for both event arguments,
                // with no _pressed suffix.
                b_2.logEvent(
                    fragment,
                    "requireContext(...)",
                    eventName,
                    eventName
                )
                tutorialController.setPage(tutorialController.getCurrentPage() + 1)
                return
            }
        }
    }
}
