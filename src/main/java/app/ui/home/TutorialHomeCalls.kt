package app.ui.home

import app.ads3.SettingsViewModel
import home.HomeFragment

// Names the tutorial files call on the home screen and its settings, pointed at the members that do the work.

/** The first-open ("fo_") analytics variant: the user is still on the first-time path. */
fun SettingsViewModel.isFoVariant(): Boolean = isLogsFirstTime()

fun HomeFragment.loadInterstitialAd() = requestInterstitialAd()

/** The tutorial's last step has ended: the input box, locked while it showed, takes text again. */
fun HomeFragment.onTutorialFinished() {
    binding?.inputText?.isEnabled = true
}
