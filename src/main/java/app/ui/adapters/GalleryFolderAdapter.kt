/*
 * Shows gallery folders in a RecyclerView from the public items list, which callers fill and
 * refresh themselves, since the adapter issues no notify calls. onCreateViewHolder inflates the
 * row layout and builds ItemBottomGalleryBinding by hand, failing fast if a child view is absent.
 * onBindViewHolder fills the row and attaches GalleryClickListener instances that carry the
 * holder, the item and this adapter to the click handling.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.GalleryModels
import com.almefen.translator.translate.all.languages.translator.app.databinding.ItemBottomGalleryBinding

class GalleryFolderAdapter(val clickListener: GalleryItemClick) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Models items
    val items = ArrayList<GalleryModels>()


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a GalleryItemViewHolder.
        holder as GalleryItemViewHolder
        val item = items[position]

        val b = holder.binding


        // DiskCacheStrategy.ALL keeps both the original and the resized images on disk, and
        // skipMemoryCache(false) leaves the memory cache in use, so scrolling back reuses
        // thumbnails.
        Glide.with(b.thumbnail).load(item.firstImage).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(false).into(b.thumbnail)
        b.catTitleID.text = item.fileName
        // The count is turned into a String because an Int assigned to TextView text would be read
        // as a resource id.
        b.photoSize.text = "${item.fileCount}"
        // Set on every bind, since a recycled row keeps the previous item's checked state.
        b.radioCheckID.isChecked = item.checked


        // Direct View Click Callback In Main Adapter
        b.root.setOnClickListener(
            GalleryClickListener(holder, item, this)
        )
        // The radio button takes its own clicks, so it needs its own listener besides the root's.
        b.radioCheckID.setOnClickListener(
            GalleryClickListener(holder, this, item)
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bottom_gallery, parent, false)

        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.catTitleID
        val catTitleID = com.bumptech.glide.d_2.q(missingId, view) as TextView?
        if (catTitleID != null) {
            missingId = R.id.lineID1
            val lineID1: View? = com.bumptech.glide.d_2.q(missingId, view)
            if (lineID1 != null) {
                missingId = R.id.photoSize
                val photoSize = com.bumptech.glide.d_2.q(missingId, view) as TextView?
                if (photoSize != null) {
                    missingId = R.id.radioCheckID
                    val radioCheckID = com.bumptech.glide.d_2.q(missingId, view) as RadioButton?
                    if (radioCheckID != null) {
                        missingId = R.id.thumbnail
                        val thumbnail = com.bumptech.glide.d_2.q(missingId, view) as AppCompatImageView?
                        if (thumbnail != null) {
                            missingId = R.id.thumbnailCardId
                            // The card is only checked for presence; the binding does not take it.
                            if (com.bumptech.glide.d_2.q(missingId, view) as CardView? != null) {
                                val binding = ItemBottomGalleryBinding(
                                    view as ConstraintLayout,
                                    catTitleID,
                                    lineID1,
                                    photoSize,
                                    radioCheckID,
                                    thumbnail
                                )
                                return GalleryItemViewHolder(this, binding)
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id whose lookup came back null, so the message names the first
        // absent view; for example, it names the thumbnail if every earlier view was found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getItemCount() = items.size



}
