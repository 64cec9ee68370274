/*
 * Shows a two-tab help screen in which a ViewPager2 fed by HomePagerAdapter and a TabLayout are
 * kept in step in both directions. A page swipe selects the matching tab, and a tab selection
 * moves the pager. A second tab listener only logs the FAQ or help analytics event for positions 0
 * and 1. The toolbar's navigation icon hands control to the activity's back-press dispatcher.
 */
package com.almefen.translator.translate.all.languages.translator.app.ui.fragments

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import app.ads4.logAnalyticsEvent
import app.ads4.runIfAttached
import app.screens.BaseBindingFragment
import app.screens.HelpSupportBindingInflater
import app.ui.adapters.HomePagerAdapter
import com.almefen.translator.translate.all.languages.translator.app.databinding.FragmentHelpSupportBinding as HelpSupportBinding

class HelpSupportFragment : BaseBindingFragment<HelpSupportBinding>() {

    override fun getBindingInflater() = HelpSupportBindingInflater

    override fun setupViews() {

        logAnalyticsEvent(requireContext(), "help_and_support_screen", "help_and_support_screen_show")

        val adapter = HomePagerAdapter(childFragmentManager, lifecycle)

        binding?.viewPager?.apply {
            this.adapter = adapter
            // Keeps pages up to two positions away from the current one alive, so they are not
            // recreated when the user moves between nearby pages.
            offscreenPageLimit = 2
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // When swiping the ViewPager, update the TabLayout
                    runIfAttached { binding?.tabLayout?.getTabAt(position)?.select() }
                }
            })
        }
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to page 0; setting the page that is already current
                // changes nothing.
                binding?.viewPager?.currentItem = tab?.position ?: 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })


        // This listener is separate from the pager-sync one and only logs; positions other than 0
        // and 1 log nothing.
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        // FAQ tab
                        logAnalyticsEvent(requireContext(), "help_and_support_screen", "help_and_support_screen_faq_tab")
                    }

                    1 -> {
                        // Help & Support tab
                        logAnalyticsEvent(requireContext(), "help_and_support_screen", "help_and_support_screen_help_tab")
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        binding?.toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
