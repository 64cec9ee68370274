/*
 * Inflates the language-selection layout and builds its view binding, failing fast if any expected
 * child view is absent. Each child is looked up by ID under the inflated root and cast to its
 * widget type. A null result raises NullPointerException carrying that ID's resource name. The
 * binding is then built from the root and four of the found views.
 */
package app.splash

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.d_2
import com.almefen.translator.translate.all.languages.translator.app.R
import databinding.ActivityLanguageBinding as LanguageBinding

object SettingLanguageBindingInflater : (LayoutInflater) -> LanguageBinding {
    override fun invoke(inflater: LayoutInflater): LanguageBinding {
        // With no parent and attachToRoot false, inflate returns the layout's own root view,
        // unattached.
        val root = inflater.inflate(R.layout.activity_setting_language, null, false)
        val image = d_2.q(R.id.backArrow, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.backArrow))
        val recycler = d_2.q(R.id.localeRecycler, root) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.localeRecycler))
        val image1 = d_2.q(R.id.selectLanguage, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.selectLanguage))
        val frame = d_2.q(R.id.selectLanguageNativeAd, root) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.selectLanguageNativeAd))
        val view = d_2.q(R.id.selectLanguageTitle, root) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.selectLanguageTitle))
        val bar = d_2.q(R.id.topBar, root) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.topBar))
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return LanguageBinding(root as ConstraintLayout, image, recycler, image1,
            frame)
    }
}
