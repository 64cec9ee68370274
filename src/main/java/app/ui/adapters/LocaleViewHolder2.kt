package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLocaleBinding

/**
 * Holds the item_locale binding; ItemClickHandler checks its bindingAdapterPosition before acting
 * on a click.
 */
class LocaleViewHolder2(adapter: LocaleAdapter2, val binding: ItemLocaleBinding) : RecyclerView.ViewHolder(binding.root)
