/*
 * Item listener for the phrase type grid that reacts only to clicks, navigating to the phrase type
 * screen with the clicked title; selection, deselection, long-click and clear callbacks do
 * nothing.
 */
package app.phrases2

import navigation.NavigationHelper
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.PhraseTypeModel
import com.almefen.translator.translate.all.languages.translator.app.ui.phrases.util.AdapterItemListener
import mainfragment.ads.ActionMainFragmentToPhraseTypeFragment2
import app.phrases2.PhrasesFragment as MultiSelectionAdapter

class PhraseTypeClickListener(private val owner: MultiSelectionAdapter) : AdapterItemListener {

    override fun onItemSelected(position: Int) {
    }

    override fun onItemClick(model: Any) {
        // The cast sits outside the try, so a model that is not a PhraseTypeModel throws uncaught.
        val titlePhraseType = (model as PhraseTypeModel).titlePhraseType
        // Any exception from building the action, finding the controller or navigating is printed
        // and swallowed, so the click has no effect.
        try {
            val action = ActionMainFragmentToPhraseTypeFragment2(titlePhraseType)
            NavigationHelper.findNavController(owner).navigate(action)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun onItemDeselected(position: Int) {
    }

    override fun onItemLongClick(position: Int) {
    }

    override fun onSelectionCleared() {
    }
}
