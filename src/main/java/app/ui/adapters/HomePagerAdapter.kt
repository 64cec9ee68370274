/*
 * Supplies a ViewPager2 with two pages, FAQ at position 0 and feedback at position 1, and lets
 * FragmentStateAdapter create and restore them through the given manager and lifecycle.
 */
package app.ui.adapters

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.screens.BaseBindingFragment
import app.screens.FaqFragment
import app.screens.FeedbackFragment

class HomePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    /**
     * Any unknown position falls back to FaqFragment.
     */
    override fun createFragment(position: Int): BaseBindingFragment<*> {
        return when (position) {
            0 -> FaqFragment()
            1 -> FeedbackFragment()
            else ->  FaqFragment()
        }
    }
}
