/*
 * Keeps a phrase type row's binding and its owning adapter for ItemClickHandler.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemPhraseTypeBinding

class PhraseTypeViewHolder(
    val adapter: PhraseTypeAdapter,
    val binding: ItemPhraseTypeBinding
) : RecyclerView.ViewHolder(binding.root)
