/*
 * Builds the help and support screen's binding from its layout. The layout is inflated, and then
 * each required child is looked up by id and null-checked in a fixed order: tab layout, app bar,
 * toolbar, then view pager. The binding is made from the root and three of those views. The first
 * lookup that comes back null ends the build with a NullPointerException carrying that id's
 * resource name. So a layout edit that drops or renames any of the four ids fails here, when the
 * screen is inflated.
 */
package app.screens

import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.d_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.databinding.FragmentHelpSupportBinding

object HelpSupportBindingInflater : Function1<LayoutInflater, FragmentHelpSupportBinding> {
    override operator fun invoke(p1: LayoutInflater): FragmentHelpSupportBinding {
        // The layout is inflated with no parent and with attachToRoot false, so the returned view
        // is the layout's own root, which is cast to ConstraintLayout when the binding is made.
        val root = p1.inflate(R.layout.fragment_help_support, null, false)
        val helpSupportTabLayout = d_2.q(R.id.helpSupportTabLayout, root) as TabLayout?
        if (helpSupportTabLayout != null) {
            // The app bar is only required to be present; the binding does not keep it.
            val helpSupportToolbar = d_2.q(R.id.helpSupportToolbar, root) as AppBarLayout?
            if (helpSupportToolbar != null) {
                val helpSupportToolbarID = d_2.q(R.id.helpSupportToolbarID, root) as Toolbar?
                if (helpSupportToolbarID != null) {
                    val helpSupportViewpager = d_2.q(R.id.helpSupportViewpager, root) as ViewPager2?
                    if (helpSupportViewpager != null) {
                        return FragmentHelpSupportBinding(root as ConstraintLayout, helpSupportTabLayout, helpSupportToolbarID, helpSupportViewpager)
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.helpSupportViewpager)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.helpSupportToolbarID)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.helpSupportToolbar)))
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.helpSupportTabLayout)))
    }
}
