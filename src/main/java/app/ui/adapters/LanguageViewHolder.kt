/*
 * Turns taps on a language row into listener calls. The row, tick icon and progress bar share one
 * onClick, which tells them apart by the view passed in. It reads the model from the adapter's
 * displayedItems at the holder's current position, so rows in a search result map to the right
 * language.
 */
package app.ui.adapters

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.ads4.LocalPreferences
import com.almefen.translator.translate.all.languages.translator.app.databinding.ItemLangBinding

class LanguageViewHolder(
    val adapter: LanguageListAdapter,
    val binding: ItemLangBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    init {
        itemView.setOnClickListener(this)
        binding.tickImageViewID.setOnClickListener(this)
        binding.progressBarLang.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view == itemView) {
            // -1 is RecyclerView.NO_POSITION, seen while a row is being removed or relaid out;
            // such taps are ignored.
            if (absoluteAdapterPosition != -1) {
                val prefs = LocalPreferences.getInstance(itemView.context)
                // Only the value "to" changes the outcome, blocking the "dt" row.
                val fromToSelectedLang: String? = prefs.getString("from_to_selected_lang")
                // Auto-detect may only be picked as the source language
                if (fromToSelectedLang == "to" &&
                    adapter.displayedItems[absoluteAdapterPosition].languageCode.equals("dt")
                ) {
                    Toast.makeText(itemView.context, "Auto-detect not set for Translated Language", Toast.LENGTH_SHORT).show()
                } else {
                    adapter.listener.onItemClick(adapter.displayedItems[absoluteAdapterPosition])
                }
            }
        } else if (view == binding.tickImageViewID) {
            if (absoluteAdapterPosition != -1) {
                val status = adapter.displayedItems[absoluteAdapterPosition].offlineStatus
                // Download and delete receive the adapter position, not the model; the row with
                // code "en" never gets a delete call.
                if (status == 0) {
                    adapter.listener.onDownloadClick(absoluteAdapterPosition)
                }
                if (adapter.displayedItems[absoluteAdapterPosition].offlineStatus == 1) {
                    if (!adapter.displayedItems[absoluteAdapterPosition].languageCode.equals("en")) {
                        adapter.listener.onDeleteClick(absoluteAdapterPosition)
                    }
                }
            }
        } else if (view == binding.progressBarLang && absoluteAdapterPosition != -1) {
            // The progress bar is visible only in status 2, so this tap acts on a running
            // download.
            adapter.listener.onDeleteClick(absoluteAdapterPosition)
        }
    }
}
