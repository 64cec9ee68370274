/*
 * Wraps one history row's binding. Once bindListeners runs, taps on the star and on the row go to
 * ItemClickListener, which reads this holder's current position to find the item.
 */
package app.ui.adapters

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HistoryItemBinding

class RecentViewHolder(
    val adapter: RecentHistoryAdapter,
    val binding: HistoryItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindListeners() {
        val selectedImage: ImageView = binding.selectedImageID
        val bookmark: ImageView = binding.bookmarkID


        // Direct View Click Callback In Main Adapter
        bookmark.setOnClickListener(
            ItemClickListener(
                holder = this,
                adapter = adapter,
                imageView = bookmark,
                mode = 0
            )
        )
        // Mode 1 makes a row tap open the entry or, in selection mode, toggle it, with the
        // selection image as its indicator.
        binding.itemLayout.setOnClickListener(
            ItemClickListener(
                holder = this,
                adapter = adapter,
                imageView = selectedImage,

                mode = 1
            )
        )

    }

}
