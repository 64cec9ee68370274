package app.ui.home

import home.HomeFragment
import spotlight.OnSpotlightListener

/**
 * Listens to the whole home tutorial. While it shows, back presses on the home screen are ignored
 * (HomeFragment.skipInterstitial, as the back handler reads it) and the input box is locked until
 * the tutorial's done button or its last step releases it.
 */
class SpotlightFinishListener(private val fragment: HomeFragment) : OnSpotlightListener {
    override fun onStarted() {
        HomeFragment.skipInterstitial = true
        fragment.binding?.inputText?.isEnabled = false
    }

    override fun onEnded() {
        HomeFragment.skipInterstitial = false
    }
}
