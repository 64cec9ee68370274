/*
 * Handles clicks on the landing screen, with actionType choosing the branch: 0 and 1 close the
 * dialog and 0 also confirms it, 2 to 6 open a feature, and the default leads to the premium
 * screen. Feature branches run only when canHandleClick allows, set selectedFeature on the home
 * view model and then call openFeature. Most of them first log an analytics event whose names
 * carry a fo_ prefix while isLogsFirstTime is true.
 */
package app.screens

import android.util.Log
import android.view.View
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.LandingScreen
import app.ads4.logAnalyticsEvent
import app.ads4.showToast
import app.ads4.isNetworkAvailable
import navigation.NavigationHelper

// Click handlers of the landing screen; actionType selects which one runs.
class LandingClickListener(
    private val landingScreen: LandingScreen,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                // The dismissal uses a safe call, so onDialogConfirmed still runs when dialog is
                // null.
                landingScreen.dialog?.dismiss()
                landingScreen.onDialogConfirmed()
            }
            1 -> {
                landingScreen.dialog?.dismiss()
            }
            2 -> {
                // When canHandleClick returns false the click is dropped with no event logged and
                // no feature opened.
                if (landingScreen.canHandleClick()) {
                    Log.d("CHECK_LANGUAGE", "translateBtnId ")
                    val viewModel = landingScreen.mainViewModel()
                    // First-time users log fo_landing_screen with fo_lets_translate_clicked,
                    // others landing_screen with lets_translate_clicked; branches 3, 5 and 6
                    // follow the same pattern with their own event names.
                    if (viewModel.isLogsFirstTime()) {
                        val context = landingScreen.requireContext()
                        val eventService = "fo_landing_screen"
                        logAnalyticsEvent(context, eventService, "fo_lets_translate_clicked")
                    } else {
                        val context2 = landingScreen.requireContext()
                        val eventService2 = "landing_screen"
                        logAnalyticsEvent(context2, eventService2, "lets_translate_clicked")
                    }
                    // selectedFeature values set by these branches: 1 here, 2 for conversation, 0
                    // for camera, 4 for history and 3 for phrases, each set before openFeature is
                    // called.
                    landingScreen.homeViewModel().selectedFeature = 1
                    landingScreen.openFeature()
                }
            }
            3 -> {
                if (landingScreen.canHandleClick()) {
                    val viewModel2 = landingScreen.mainViewModel()
                    if (viewModel2.isLogsFirstTime()) {
                        val context3 = landingScreen.requireContext()
                        val eventService3 = "fo_landing_screen"
                        logAnalyticsEvent(context3, eventService3, "fo_start_conversation_clicked")
                    } else {
                        val context4 = landingScreen.requireContext()
                        val eventService4 = "landing_screen"
                        logAnalyticsEvent(context4, eventService4, "start_conversation_clicked")
                    }
                    landingScreen.homeViewModel().selectedFeature = 2
                    landingScreen.openFeature()
                }
            }
            4 -> {
                if (landingScreen.canHandleClick()) {
                    Log.d("CHECK_INTER", "Camera Clicked: ")
                    // The camera branch logs no analytics event and also sets cameraFlag to false
                    // before opening.
                    landingScreen.homeViewModel().selectedFeature = 0
                    landingScreen.homeViewModel().cameraFlag.value = false
                    landingScreen.openFeature()
                }
            }
            5 -> {
                if (landingScreen.canHandleClick()) {
                    val viewModel3 = landingScreen.mainViewModel()
                    if (viewModel3.isLogsFirstTime()) {
                        val context5 = landingScreen.requireContext()
                        val eventService5 = "fo_landing_screen"
                        logAnalyticsEvent(context5, eventService5, "fo_translate_history_clicked")
                    } else {
                        val context6 = landingScreen.requireContext()
                        val eventService6 = "landing_screen"
                        logAnalyticsEvent(context6, eventService6, "translate_history_clicked")
                    }
                    Log.d("CHECK_INTER", "HistoryClicked: ")
                    landingScreen.homeViewModel().selectedFeature = 4
                    landingScreen.openFeature()
                }
            }
            6 -> {
                if (landingScreen.canHandleClick()) {
                    val viewModel4 = landingScreen.mainViewModel()
                    if (viewModel4.isLogsFirstTime()) {
                        val context7 = landingScreen.requireContext()
                        val eventService7 = "fo_landing_screen"
                        logAnalyticsEvent(context7, eventService7, "fo_learn_phrases_clicked")
                    } else {
                        val context8 = landingScreen.requireContext()
                        val eventService8 = "landing_screen"
                        logAnalyticsEvent(context8, eventService8, "learn_phrases_clicked")
                    }
                    Log.d("CHECK_INTER", "Phrases Clicked: ")
                    landingScreen.homeViewModel().selectedFeature = 3
                    landingScreen.openFeature()
                }
            }
            else -> {
                // Without an attached screen or a connection, only the no-internet toast is shown.
                val context9 = if (landingScreen.isAdded) landingScreen.context else null
                if (context9 == null || !isNetworkAvailable(context9)) {
                    // context is read again because context9 is null whenever the screen is not
                    // added, and the toast still needs a non-null context.
                    val context10 = landingScreen.context
                    if (context10 != null) {
                        val string = landingScreen.resources.getString(R.string.no_internet_connection)
                        showToast(context10, string)
                    }
                    return
                }
                val viewModel5 = landingScreen.mainViewModel()
                // Subscribers stop here with no event logged and no navigation.
                if (viewModel5.isSubscriberUser()) return
                val context11 = landingScreen.requireContext()
                val eventService9 = "pre_home_premium_button"
                logAnalyticsEvent(context11, eventService9, "pre_home_premium_button")
                // The event is logged before this check, so a click with no activity is still
                // counted.
                if (landingScreen.getActivity() == null) return
                // onPremiumRequested runs even when the destination check below then skips
                // navigation.
                landingScreen.mainViewModel().onPremiumRequested()
                val navDest = NavigationHelper.findNavController(landingScreen)
                val startDest = navDest.currentDestination
                // The landing-to-premium action is used only while the current destination is
                // landingScreen; NavController.navigate throws IllegalArgumentException for an
                // action unknown from the current destination, for example after an earlier tap
                // has already navigated away.
                if (startDest != null && startDest.id == R.id.landingScreen) {
                    val navDirections = ActionLandingScreenToPremiumFragments("fromPreHome")
                    val navDestination = NavigationHelper.findNavController(landingScreen)
                    navDestination.navigate(navDirections)
                }
            }
        }
    }
}
