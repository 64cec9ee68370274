/*
 * Holds a card's generated binding and the adapter, which click listeners reach through the
 * holder.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.almefen.translator.translate.all.languages.translator.app.databinding.HomeItemBinding

class HomeItemViewHolder(val adapter: HomeItemAdapter, val binding: HomeItemBinding) :
    RecyclerView.ViewHolder(binding.root)
