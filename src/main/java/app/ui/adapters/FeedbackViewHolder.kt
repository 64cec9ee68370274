/*
 * Holds the text row binding for FeedbackAdapter; the adapter argument is accepted but not stored.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.almefen.translator.translate.all.languages.translator.app.databinding.ItemFeedbackBinding

class FeedbackViewHolder(
    adapter: FeedbackAdapter,
    val binding: ItemFeedbackBinding
) : RecyclerView.ViewHolder(binding.root)
