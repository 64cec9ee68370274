/*
 * Inflates the home activity layout without a parent and wraps its root in an ActivityHomeBinding,
 * after checking that the nav host fragment container is present.
 */
package app.splash

import com.bumptech.glide.d_2
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.databinding.ActivityHomeBinding

import android.view.LayoutInflater

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView

class HomeActivityInflater : (LayoutInflater) -> ActivityHomeBinding {
    override fun invoke(
        inflater: LayoutInflater
    ): ActivityHomeBinding {
        val view = inflater.inflate(R.layout.activity_home, null, false)
        // The layout's root must be a DrawerLayout; any other root type fails this cast.
        val drawerLayout = view as DrawerLayout
        // A null result from d_2.q throws, naming the resource of the missing ID.
        d_2.q(R.id.nav_host_fragment, view) as FragmentContainerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.nav_host_fragment)}")
        return ActivityHomeBinding(drawerLayout)
    }
}
