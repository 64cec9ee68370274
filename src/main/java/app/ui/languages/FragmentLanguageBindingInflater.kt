/*
 * Inflates the fragment_language layout and checks that each required view is present, one id
 * after another, before building the generated binding. The first failed lookup stops the chain.
 * The id still held in the tracking variable is then turned into a resource name for the thrown
 * error.
 */
package app.ui.languages

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.d_2
import com.google.android.material.appbar.AppBarLayout
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.databinding.FragmentLanguageBinding

/** Binder Class:Binder for fragment_language layout */
object FragmentLanguageBindingInflater : (
    LayoutInflater
) -> FragmentLanguageBinding {
    override fun invoke(inflater: LayoutInflater): FragmentLanguageBinding {
        // With no parent, the root's own layout_ attributes get no LayoutParams and nothing is
        // attached, so the caller must place the returned root itself.
        val root = inflater.inflate(R.layout.fragment_language, null, false)
        // Id of the view being looked up; reported when that view is missing
        var id = R.id.allLangRecyclerViewID
        // The run block lets any null lookup leave with return@run and fall through to the error
        // below, while full success returns from invoke inside it.
        run {
            // Lookups run in a fixed order and stop at the first null; a view found with the wrong
            // type throws ClassCastException from the nullable cast rather than reaching the
            // missing-view error.
            val allLangRecyclerViewID = d_2.q(id, root) as RecyclerView? ?: return@run
            id = R.id.allTextID
            val allTextID = d_2.q(id, root) as TextView? ?: return@run
            id = R.id.backIcon
            val backIcon = d_2.q(id, root) as ImageView? ?: return@run
            id = R.id.fromLanguageLayoutID
            val fromLanguageLayoutID = d_2.q(id, root) as TextView? ?: return@run
            id = R.id.histDescID
            val histDescID = d_2.q(id, root) as TextView? ?: return@run
            id = R.id.histEmptyIconID
            val histEmptyIconID = d_2.q(id, root) as ImageView? ?: return@run
            id = R.id.historyTextID
            val historyTextID = d_2.q(id, root) as TextView? ?: return@run
            id = R.id.languageExchangeID
            val languageExchangeID = d_2.q(id, root) as ImageView? ?: return@run
            id = R.id.languageFragToolbar
            // Only presence is checked here and the result is not kept, as in the
            // recentlyUsedTextID and selectedImageID steps.
            d_2.q(id, root) as AppBarLayout? ?: return@run
            id = R.id.languageLineId
            // Any View type is accepted here, so only a null result ends the chain.
            val languageLineId: View = d_2.q(id, root) ?: return@run
            id = R.id.languagesNativeAdHome
            val languagesNativeAdHome = d_2.q(id, root) as FrameLayout? ?: return@run
            id = R.id.recentLangLayoutID
            val recentLangLayoutID = d_2.q(id, root) as ConstraintLayout? ?: return@run
            id = R.id.recentlyUsedTextID
            d_2.q(id, root) as TextView? ?: return@run
            id = R.id.searchLayoutID
            val searchLayoutID = d_2.q(id, root) as SearchView? ?: return@run
            id = R.id.selectedImageID
            d_2.q(id, root) as ImageView? ?: return@run
            id = R.id.selectedLanguageNameID
            val selectedLanguageNameID = d_2.q(id, root) as TextView? ?: return@run
            id = R.id.thirdUsedLangNameID
            val thirdUsedLangNameID = d_2.q(id, root) as TextView? ?: return@run
            id = R.id.toLanguageLayoutID
            val toLanguageLayoutID = d_2.q(id, root) as TextView? ?: return@run
            id = R.id.unSelectedLanguageNameID
            val unSelectedLanguageNameID = d_2.q(id, root) as TextView? ?: return@run
            // Reached only when every lookup succeeded; the layout's one binding keeps the views.
            return FragmentLanguageBinding.bind(root)
        }
        // Example: if backIcon is absent, id still equals R.id.backIcon here, so the message names
        // that entry.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
