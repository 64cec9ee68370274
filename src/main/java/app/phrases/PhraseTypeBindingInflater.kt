/*
 * Inflates the phrase-type fragment layout and wraps its views in a PhrasesBinding after checking
 * that every expected child id is present. The result of d_2.q for each id is cast to its widget
 * type. The first absent one aborts with a NullPointerException naming its resource. Otherwise the
 * root and five of the views go into the binding, and the other three are only checked for
 * presence.
 */
package app.phrases

import android.view.LayoutInflater
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.PhrasesBinding
import com.bumptech.glide.d_2
import com.google.android.material.appbar.AppBarLayout
import com.almefen.translator.translate.all.languages.translator.app.R

// ViewBindingInflater for FragmentPhraseTypeBinding
object PhraseTypeBindingInflater : (LayoutInflater) -> PhrasesBinding {

    override fun invoke(inflater: LayoutInflater): PhrasesBinding {
        // A null parent with attachToRoot false returns the layout's own root view, unattached.
        val view = inflater.inflate(R.layout.fragment_phrase_type, null, false)

        val backIconID = d_2.q(R.id.backIconID, view) as ImageView?
        val fromLanguageID = d_2.q(R.id.fromLanguageID, view) as TextView?
        val languageExchangeID = d_2.q(R.id.languageExchangeID, view) as ImageView?
        val phraseTypeToolbarID = d_2.q(R.id.phraseTypeToolbarID, view) as AppBarLayout?
        val phrasesDataRecyclerViewID = d_2.q(R.id.phrasesDataRecyclerViewID, view) as ExpandableListView?
        val nativeAdHome = d_2.q(R.id.phrasesNativeAdHome, view) as FrameLayout?
        val titleID = d_2.q(R.id.titleID, view) as TextView?
        val toLanguageID = d_2.q(R.id.toLanguageID, view) as TextView?

        // First required view that is missing, in layout order
        val missingId = when {
            // The order of these checks decides which id is reported when several are missing.
            backIconID == null -> R.id.backIconID
            fromLanguageID == null -> R.id.fromLanguageID
            languageExchangeID == null -> R.id.languageExchangeID
            phraseTypeToolbarID == null -> R.id.phraseTypeToolbarID
            phrasesDataRecyclerViewID == null -> R.id.phrasesDataRecyclerViewID
            nativeAdHome == null -> R.id.phrasesNativeAdHome
            titleID == null -> R.id.titleID
            toLanguageID == null -> R.id.toLanguageID
            else -> null
        }
        if (missingId != null) {
            // getResourceName turns the numeric id into a readable resource name for the message.
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }

        // The !! operators cannot fail after the missingId check. The root cast requires the
        // layout's root to be a ConstraintLayout.
        return PhrasesBinding(
            view as ConstraintLayout,
            backIconID!!,
            phrasesDataRecyclerViewID!!,
            nativeAdHome!!,
            titleID!!,
            toLanguageID!!,
        )
    }
}
