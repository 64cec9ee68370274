package app.ui.adapters

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.GalleryModels

/** Receives the folder chosen in the gallery's folder list, with its position. */
interface GalleryItemClick {
    fun selectGalleryModel(galleryModel: GalleryModels, position: Int)
}
