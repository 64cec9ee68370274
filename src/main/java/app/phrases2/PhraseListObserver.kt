/*
 * Observer callback for the phrases fragment whose behaviour is fixed by the kind chosen at
 * construction.
 */
package app.phrases2

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.PhraseTypeModel
import app.phrases2.PhrasesFragment as MultiSelectionAdapter

class PhraseListObserver(private val owner: MultiSelectionAdapter, private val kind: Int) : (Any?) -> Unit {
    // kind 0 receives an activity and refills the categories; any other kind receives the phrase
    // type list
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The received value is ignored on this branch.
                owner.refreshPhraseList()
            }

            else -> {
                // The unchecked cast accepts null. A null list, or a fragment with no adapter yet,
                // changes nothing; otherwise every item is replaced before a full redraw.
                val list = value as List<PhraseTypeModel>?
                list?.let {
                    val adapter = owner.phraseAdapter
                    adapter?.apply {
                        items.clear()
                        items.addAll(it)
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
