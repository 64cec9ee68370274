/*
 * Inflates the splash layout and wraps its root in SplashBinding2, first requiring that the
 * splash_host_fragment container exists.
 */
package app.splash

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.bumptech.glide.d_2
import com.almefen.translator.translate.all.languages.translator.app.R
import binding.SplashBinding2

object SplashBindingInflater : (LayoutInflater) -> SplashBinding2 {
    override fun invoke(inflater: LayoutInflater): SplashBinding2 {
        val root = inflater.inflate(R.layout.activity_splash, null, false)
        // A missing container throws NullPointerException naming the ID. The found container
        // itself is not passed to the binding.
        val container = d_2.q(R.id.splash_host_fragment, root) as FragmentContainerView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.splash_host_fragment))
        return SplashBinding2(root as ConstraintLayout)
    }
}
