/*
 * Handles taps on rows of GalleryFolderAdapter by passing the row's GalleryModels and its current
 * position to GalleryBottomSheet.selectGalleryModel. The two public constructors differ only in
 * argument order, and that order picks the mode. The holder's position is read at click time.
 */
package app.ui.adapters

import android.view.View
import app.screens.GalleryBottomSheet
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.GalleryModels

class GalleryClickListener private constructor(
    val mode: Int,
    val holder: GalleryItemViewHolder,
    val adapter: GalleryFolderAdapter,
    val galleryModel: GalleryModels
) : View.OnClickListener {

    /**
     * This argument order (holder, adapter, model) selects mode 0.
     */
    constructor(
        holder: GalleryItemViewHolder,
        adapter: GalleryFolderAdapter,
        galleryModel: GalleryModels
    ) : this(0, holder, adapter, galleryModel)

    // Mode 1 also stores the check box state in the model before reporting it.
    constructor(
        holder: GalleryItemViewHolder,
        galleryModel: GalleryModels,
        adapter: GalleryFolderAdapter
    ) : this(1, holder, adapter, galleryModel)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // -1 is RecyclerView.NO_POSITION, so a tap on a holder that currently has no
                // adapter position is dropped.
                if (-1 != holder.bindingAdapterPosition) {
                    val listener = adapter.clickListener

                    val position = holder.bindingAdapterPosition
                    (listener as GalleryBottomSheet).selectGalleryModel(galleryModel, position)
                }
            }
            else -> {
                if (-1 != holder.bindingAdapterPosition) {
                    galleryModel.checked = holder.binding.radioCheckID.isChecked

                    val listener = adapter.clickListener

                    val position = holder.bindingAdapterPosition
                    (listener as GalleryBottomSheet).selectGalleryModel(galleryModel, position)
                }
            }
        }
    }
}
