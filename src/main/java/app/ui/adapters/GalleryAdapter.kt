/*
 * Shows image files as thumbnails loaded with Glide and hands a tapped file to listener. Callers
 * replace items as a whole. listener may be null, and then taps do nothing. Each holder keeps a
 * reference back to this adapter so that the tap handler can reach listener.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.d_2
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.FileItem
import com.almefen.translator.translate.all.languages.translator.app.databinding.ItemGalleryBinding
import app.ui.gallery.FileItemCallback

class GalleryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every tap path reaches this through a safe call, so a tap made before it is set is ignored.
     */
    var listener: FileItemCallback? = null
    /**
     * Read only at bind time; after it is replaced, rows change only once a notify call is made.
     */
    var items: List<FileItem> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val galleryHolder = holder as GalleryViewHolder
        val binding = galleryHolder.binding
        val item = items[position]

        val imagePath = item.imagePath

        // Shows the placeholder until imagePath loads, and caches the image both on disk and in
        // memory. Because the request targets the view, loading into a reused view replaces its
        // earlier request.
        Glide.with(binding.ivImg)
            .load(imagePath)
            .placeholder(R.drawable.ic_gallery_placeholder1)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .skipMemoryCache(false)
            .into(binding.ivImg)

        // The item is captured on each bind, so a recycled view always reports the file it
        // currently shows.
        binding.ivImg.setOnClickListener(
            View.OnClickListener { galleryHolder.adapter.listener?.onFileItemClick(item) }
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val view = inflater.inflate(R.layout.item_gallery, parent, false)

        val ivImg = R.id.ivImg
        // A null result for ivImg throws a NullPointerException that names the resource.
        val ivImg1 = d_2.q(ivImg, view) as ImageView? ?:
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(ivImg)}"
            )

        // The root of item_gallery must be a CardView, or the cast throws.
        val binding = ItemGalleryBinding(view as CardView, ivImg1)

        return GalleryViewHolder(adapter = this, binding = binding)
    }

    /** The tapped image handed to the listener (SwitchClickListener kind 3 calls it). */
    val onClick: (FileItem) -> Unit
        get() = { item -> listener?.onFileItemClick(item) }
}
