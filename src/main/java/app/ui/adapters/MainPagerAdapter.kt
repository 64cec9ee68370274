/*
 * Supplies the four main screens to a ViewPager: camera, home, conversation and phrases at
 * positions 0 to 3.
 */
package app.ui.adapters

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.phrases2.PhrasesFragment
import app.callbacks.ConversationFragment
import app.screens.BaseBindingFragment
import app.screens.CameraFragment
import home.HomeFragment

class MainPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): BaseBindingFragment<*> {
        return when (position) {
            0 -> { CameraFragment() }
            1 -> { HomeFragment() }
            2 -> { ConversationFragment() }
            3 -> { PhrasesFragment() }
            else -> {
                // Positions beyond 3 are not requested while getCount returns 4.
                return HomeFragment()
            }
        }
    }

    /**
     * The empty override skips the base class removing the page's fragment and saving its state.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}

    override fun getCount(): Int {
        return 4
    }
}
