/*
 * Compares two LanguageModel lists for DiffUtil: items match when they are equal, and matched
 * items count as unchanged when their languageCodes agree.
 */
package app.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel

class LanguageDiffCallback(
    private val oldList: List<LanguageModel>,
    private val newList: List<LanguageModel>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil asks this only for pairs that areItemsTheSame accepted.
        return oldList[oldItemPosition].languageCode == newList[newItemPosition].languageCode

    }

}
