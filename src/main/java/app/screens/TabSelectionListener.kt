/*
 * Reacts to tab changes on two screens, with type choosing the behaviour. Types 0 and 1 move the
 * help and support pager to the selected position, and type 0 also bolds the selected tab's title
 * and sets the unselected one back to normal. Any other type drives the main screen: selecting a
 * tab shows or hides the banner holder, bottom bar, ad close icon and banner shimmer, and then
 * records the position in the main view model. The fragment is cast to the class its type needs,
 * so a mismatched pair throws ClassCastException.
 */
package app.screens

import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import util.AdStateHolder as BannerAdHolder
import logging.AppLogger
import app.ads4.hideActivityKeyboard
import app.clipboard.callbacks.LiveDataObserverAdapter
import com.almefen.translator.translate.all.languages.translator.app.databinding.FragmentHelpSupportBinding
import com.almefen.translator.translate.all.languages.translator.app.databinding.MainFragmentBinding
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.HelpSupportFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment
import mainfragment.BannerStateCallback

class TabSelectionListener(val fragment: BaseBindingFragment<*>, val type: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(p0: Tab?) {
    }

    /**
     * On the main screen, positions 0, 2 and 3 hide the keyboard and 1 does not. A null tab, or a
     * position outside 0 to 3, changes no views but still stores a position below.
     */
    override fun onTabSelected(p0: Tab?) {
        when {
            type != 0 -> {
                when {
                    type != 1 -> {
                        val mainFragment = fragment as MainFragment
                        when (p0?.position) {
                            0 -> {
                                Log.d("CHECK_BANNER", "onTabSelected 0: ")
                                val activity = mainFragment.activity
                                if (activity != null) {
                                    activity.hideActivityKeyboard()
                                }
                                AppLogger.instance.log("cameraScreen:: TabSelected")
                                val mainBinding = mainFragment.binding as MainFragmentBinding?
                                mainBinding?.content?.bannerHolder?.visibility = View.GONE
                                mainBinding?.bottomBar?.visibility = View.GONE
                            }
                            1 -> {
                                if (!mainFragment.languagePreferences.isSubscriberUser()) {
                                    // Each selection of tab 1 by a non-subscriber registers a new
                                    // observer on the banner state holder, with this fragment as
                                    // the lifecycle owner.
                                    BannerAdHolder.liveData.observe(mainFragment, LiveDataObserverAdapter(0, BannerStateCallback(mainFragment)))
                                }
                                val mainBinding = mainFragment.binding as MainFragmentBinding?
                                mainBinding?.content?.adCloseIcon?.visibility = View.GONE
                                // Subscribers get the shimmer hidden; tabs 2 and 3 repeat the same
                                // check.
                                if (mainFragment.languagePreferences.isSubscriberUser()) {
                                    mainBinding?.content?.bannerShimmer?.visibility = View.GONE
                                }
                            }
                            2 -> {
                                val activity = mainFragment.activity
                                if (activity != null) {
                                    activity.hideActivityKeyboard()
                                }
                                val mainBinding = mainFragment.binding as MainFragmentBinding?
                                if (mainFragment.languagePreferences.isSubscriberUser()) {
                                    mainBinding?.content?.bannerShimmer?.visibility = View.GONE
                                }
                                // The close icon follows the item count: a count of 3 shows it, 0
                                // hides it, and a null count leaves its visibility as it was.
                                val value = mainFragment.mainViewModel.itemCount.value
                                if (value != null) {
                                    if (value!! > 0) {
                                        mainBinding?.content?.adCloseIcon?.visibility = View.VISIBLE
                                    } else {
                                        mainBinding?.content?.adCloseIcon?.visibility = View.GONE
                                    }
                                }
                            }
                            3 -> {
                                val activity = mainFragment.activity
                                if (activity != null) {
                                    activity.hideActivityKeyboard()
                                }
                                val mainBinding = mainFragment.binding as MainFragmentBinding?
                                mainBinding?.content?.adCloseIcon?.visibility = View.GONE
                                if (mainFragment.languagePreferences.isSubscriberUser()) {
                                    mainBinding?.content?.bannerShimmer?.visibility = View.GONE
                                }
                            }
                        }
                        // A null tab is stored as position 0.
                        mainFragment.mainViewModel.selectedTab = p0?.position ?: 0
                    }
                    else -> {
                        val helpSupportFragment = fragment as HelpSupportFragment
                        val helpSupportBinding = helpSupportFragment.binding as FragmentHelpSupportBinding?
                        helpSupportBinding?.viewPager?.setCurrentItem(p0?.position ?: 0)
                    }
                }
            }
            else -> {
                val helpSupportFragment = fragment as HelpSupportFragment
                val helpSupportBinding = helpSupportFragment.binding as FragmentHelpSupportBinding?
                helpSupportBinding?.viewPager?.setCurrentItem(p0?.position ?: 0)
                // The first child of the tab layout holds the tabs, and the position indexes into
                // it. Unselect follows the same path, so the title bolded here is set back to
                // normal there.
                val i = p0?.position ?: 0
                // Each tab is a LinearLayout whose second child is its title text.
                val tabsViewLayoutTab1 = ((helpSupportBinding?.tabLayout?.getChildAt(0) as ViewGroup).getChildAt(i) as LinearLayout).getChildAt(1) as TextView
                tabsViewLayoutTab1.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            }
        }
    }

    override fun onTabUnselected(p0: Tab?) {
        when {
            type != 0 -> {
                when {
                    type != 1 -> {
                        // Only leaving position 0 on the main screen changes views here; it undoes
                        // the hiding done when tab 0 was selected.
                        if (p0?.position == 0) {
                            Log.d("showBannerAdLog", "onTabUnselected 0: ")
                            val mainFragment = fragment as MainFragment
                            val mainBinding = mainFragment.binding as MainFragmentBinding?
                            mainBinding?.content?.bannerHolder?.visibility = View.VISIBLE
                            mainBinding?.bottomBar?.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> {
                // With a null tab this falls back to position 0, so the first tab's title is
                // reset.
                val i = p0?.position ?: 0
                val helpSupportFragment = fragment as HelpSupportFragment
                val helpSupportBinding = helpSupportFragment.binding as FragmentHelpSupportBinding?
                val tabsViewLayoutTab1 = ((helpSupportBinding?.tabLayout?.getChildAt(0) as ViewGroup).getChildAt(i) as LinearLayout).getChildAt(1) as TextView
                tabsViewLayoutTab1.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            }
        }
    }
}
