/*
 * Handles clicks on a home card: type 0 is the bookmark star, any other type the card itself; both
 * report the entry to the adapter's listener as a HomeFragment, with true for a star click.
 */
package app.ui.adapters

import android.view.View
import home.HomeFragment
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel

class HomeItemClickListener(
    private val holder: HomeItemViewHolder,
    private val adapter: HomeItemAdapter,
    private val recentModel: RecentModel,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // A position of -1 means the holder is no longer bound to an adapter item, so the
                // click is dropped.
                if (holder.bindingAdapterPosition != -1) {
                    (adapter.itemClickListener as HomeFragment).onRecentItemClick(recentModel, true)
                    // The star is redrawn from isBookMark as read after the fragment call: filled
                    // when it is false, empty when it is true.
                    if (!recentModel.isBookMark) {
                        holder.binding.bookmarkID.setImageResource(R.drawable.ic_new_fill_star)
                    } else {
                        holder.binding.bookmarkID.setImageResource(R.drawable.ic_new_unfill_star)
                    }
                }
            }

            else -> {
                if (holder.bindingAdapterPosition != -1) {
                    (adapter.itemClickListener as HomeFragment).onRecentItemClick(recentModel, false)
                }
            }
        }
    }
}
