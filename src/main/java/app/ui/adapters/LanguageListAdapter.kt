/*
 * Shows a searchable list of languages, styling each row by whether it is the stored source or
 * target language and by its offline download state. allItems holds the full list, and
 * displayedItems is either that same list or, after filterList, a separate copy holding a search
 * result. updateList loads new data while keeping any search view, and LanguageViewHolder reads
 * displayedItems to route row clicks to the listener.
 */
package app.ui.adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ads4.LocalPreferences
import app.ads4.PhraseTypeClickListener
import app.search.SearchFilter
import com.almefen.translator.translate.all.languages.translator.app.AppResources
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import com.almefen.translator.translate.all.languages.translator.app.databinding.ItemLangBinding
import java.util.ArrayList

class LanguageListAdapter(val listener: PhraseTypeClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {
 val allItems=ArrayList<LanguageModel>()
    /**
     * Starts as the same instance as allItems; updateList treats any other reference as an active
     * search.
     */
    var displayedItems: ArrayList<LanguageModel> = allItems

    /** The whole list, whatever the search shows. */
    val originalList: ArrayList<LanguageModel> get() = allItems

    /** Shows only [filtered] (a search result) and reports its size to the listener. */
    fun filterList(filtered: List<LanguageModel>) {
        // A fresh copy, so updateList then sees the adapter as searching.
        displayedItems = ArrayList(filtered)
        notifyDataSetChanged()
        listener.onSearchResult(displayedItems.size)
    }
 fun updateList(newList: List<LanguageModel>) {
     // Identity check: after filterList, displayedItems is a separate list even if it holds every
     // item.
     val searching = displayedItems !== allItems
     val newDisplayed = if (searching) {
         // Keeps the shown order, swaps each row for its fresh copy by languageCode and drops
         // codes missing from newList; shown [fr, de] with no de in newList gives [new fr].
         displayedItems.mapNotNull { shown -> newList.find { it.languageCode == shown.languageCode } }
     } else newList
     // The diff must run before allItems is cleared: when not searching, displayedItems is
     // allItems, so clearing first would empty the diff's old side.
     val diffCallback= LanguageDiffCallback(displayedItems,newDisplayed)
     val diffResult=DiffUtil.calculateDiff(diffCallback)
     allItems.clear()
     allItems.addAll(newList)
     // When not searching no reassignment is needed, because displayedItems still is the refilled
     // allItems.
     if (searching) displayedItems = ArrayList(newDisplayed)
     diffResult.dispatchUpdatesTo(this)
 }
override fun getItemCount(): Int {
   return displayedItems.size
}
override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
  return LanguageViewHolder(
        this,ItemLangBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )
}
override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as LanguageViewHolder
    if (position < displayedItems.size) {
       val model = displayedItems[position]
        // A match with either stored code highlights the row, so the source and target rows can
        // both be highlighted at once.
        val isLanguageFrom =
            LocalPreferences.getInstance(viewHolder.itemView.context)
                .getString("languageFromCode") == model.languageCode
        val isLanguageTo =
            LocalPreferences.getInstance(viewHolder.itemView.context)
                .getString("languageToCode") == model.languageCode
   val binding = viewHolder.binding

        // Both branches set every style, since a recycled row keeps whatever its previous binding
        // set.
        if (isLanguageFrom || isLanguageTo) {
            binding.itemLangNameID.typeface = ResourcesCompat.getFont(
                viewHolder.itemView.context,
                AppResources.font.roboto_medium
            )
            // getDimension returns pixels, hence the PX unit.
            binding.itemLangNameID.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                viewHolder.itemView.resources.getDimension(
                    AppResources.dimen.selected_lang_textsize
                )
            )
            binding.itemLangNameID.setTextColor(
                ContextCompat.getColor(
                    viewHolder.itemView.context,
                    AppResources.color.translated_text_color
                )
            )
            binding.langHintTextID.setTextColor(
                ContextCompat.getColor(
                    viewHolder.itemView.context,
                    AppResources.color.translated_text_color
                )
            )
            // This tick visibility is overwritten below when offlineStatus is -1, 0, 1 or 2.
            binding.tickImageViewID.visibility = View.VISIBLE
        }
        else {
            binding.tickImageViewID.visibility = View.GONE
            binding.itemLangNameID.typeface = ResourcesCompat.getFont(
                viewHolder.itemView.context,
                AppResources.font.roboto_regular
            )
            binding.itemLangNameID.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, viewHolder.itemView.resources.getDimension(
                    AppResources.dimen.textsize)
            )
            binding.itemLangNameID.setTextColor(
                ContextCompat.getColor(
                    viewHolder.itemView.context,
                    AppResources.color.text_color
                )
            )
            binding.langHintTextID.setTextColor(
                ContextCompat.getColor(
                    viewHolder.itemView.context,
                    AppResources.color.lang_hint_text_color
                )
            )
        }

        // Names split at the first "(": "Chinese (Simplified)" shows "Chinese " with the hint
        // "(Simplified)"; the "dt" row shows its full name and no hint.
        if (!model.languageCode.equals("dt")) {
   var languageName=model.languageName
    val index = languageName.indexOf("(")
    if (index != -1) {
        languageName = languageName.substring(0, index)
    }
            binding.langHintTextID.visibility = View.VISIBLE
            binding.itemLangNameID.text = languageName
            binding.langHintTextID.text = "(" + model.languageName.substringAfter("(")
        } else {
            binding.itemLangNameID.text = model.languageName
            binding.langHintTextID.visibility = View.GONE
        }

        // offlineStatus chooses which of the progress bar, stop icon and tick show; other values
        // leave them unchanged.
        when (model.offlineStatus) {
            -1->{
                binding.progressBarLang.visibility = View.GONE
                binding.tickImageViewID.visibility = View.GONE
                binding.stopDownloadIconID.visibility = View.GONE

            }
            0->{
                binding.progressBarLang.visibility = View.GONE
                binding.tickImageViewID.visibility = View.VISIBLE
                binding.stopDownloadIconID.visibility = View.GONE
                // Status 0 makes the tick a download button; a tap on it calls onDownloadClick.
                binding.tickImageViewID.setImageResource(
                    AppResources.drawable.ic_offline_download_icon)
            }
            1->{
                binding.progressBarLang.visibility = View.GONE
                binding.tickImageViewID.visibility = View.VISIBLE
                binding.stopDownloadIconID.visibility = View.GONE
                // Status 1 makes it a delete button, hidden on the row named "English (En)".
                binding.tickImageViewID.setImageResource(
                    AppResources.drawable.ic_offline_delete_icon)
                if ("English (En)"==model.languageName) {
                    binding.tickImageViewID.visibility = View.GONE
                }
            }
            2->{
                // Status 2 shows progress and a stop icon.
                binding.progressBarLang.visibility = View.VISIBLE
                binding.stopDownloadIconID.visibility = View.VISIBLE
                binding.tickImageViewID.visibility = View.GONE
            }
        }
    }
}
    /**
     * Builds a new SearchFilter bound to this adapter on each call.
     */
    override fun getFilter(): Filter {
        return SearchFilter(this)
    }
}
