/*
 * Keeps the image binding and the owning adapter, through which an image tap reaches listener.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.almefen.translator.translate.all.languages.translator.app.databinding.ItemGalleryBinding

class GalleryViewHolder(
    val adapter: GalleryAdapter,
    val binding: ItemGalleryBinding
) : RecyclerView.ViewHolder(binding.root)
