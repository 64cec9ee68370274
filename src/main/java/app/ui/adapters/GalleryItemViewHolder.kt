/*
 * Holds a bottom gallery row's binding, whose radioCheckID GalleryClickListener reads, together
 * with the adapter the row belongs to.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.almefen.translator.translate.all.languages.translator.app.databinding.ItemBottomGalleryBinding as GalleryItemBinding

class GalleryItemViewHolder(
    val adapter: GalleryFolderAdapter,
    val binding: GalleryItemBinding
) : RecyclerView.ViewHolder(binding.root)
