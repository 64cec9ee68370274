package mainfragment.ads

import android.view.View
import app.ads4.inflateMainAd
import app.ads4.populateMainAd
import app.ads4.runIfAttached
import app.models.AdInfo
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment
import com.google.android.gms.ads.nativead.NativeAd
import navigation.NavigationHelper

/**
 * The main screen's callbacks; kind picks the event and the type of its value: 0 the main native
 * ad's load result (handed to the ad manager's live data), 7 that live data (its ad goes into the
 * bottom bar), 3 an update event, 4 and 5 the banner slot, 8 a tab asked for, 9 the settings entry,
 * 11 the conversation tab's history icon, 12 the conversation's message count (the icon shows above
 * zero while that tab shows), any other kind the premium button.
 */
class HomeFragmentCallback(private val fragment: MainFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.adManager.nativeAdLiveData.value = value as AdInfo?
            7 -> {
                // The ad goes into the bottom bar; a slot without an ad leaves the bar as it is.
                val ad = if (value is NativeAd) value else (value as AdInfo?)?.third
                val bottomBar = fragment.binding?.bottomBar
                if (ad != null && bottomBar != null) {
                    bottomBar.removeAllViews()
                    bottomBar.inflateMainAd(R.layout.main_native_ad_template)?.populateMainAd(ad)
                }
            }
            3 -> {
                // An update is ready: HomeActivity offers the flexible in-app update.
                if (value == true) (fragment.activity as? HomeActivity)?.checkForAppUpdate()
            }
            4, 5 -> fragment.loadBannerAd()
            8 -> {
                val tab = value as Int?
                if (tab != null) fragment.binding?.content?.viewPager?.setCurrentItem(tab, true)
            }
            9 -> fragment.runIfAttached(onActivityAvailableLambda(fragment))
            11 -> NavigationHelper.findNavController(fragment).navigate(R.id.action_mainFragment_to_convHFragment)
            12 -> {
                val content = fragment.binding?.content
                if (content?.viewPager?.currentItem == 2) content.adCloseIcon.visibility = if ((value as Int) > 0) View.VISIBLE else View.GONE
            }
            else -> {
                // Only from the main destination, which owns the action.
                val navController = NavigationHelper.findNavController(fragment)
                if (navController.currentDestination?.id == R.id.mainFragment) {
                    navController.navigate(ActionMainFragmentToPremiumFragment("fromHomeMain"))
                }
            }
        }
    }
}
