package app.ui.gallery

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.FileItem

/** Receives the image tapped in the gallery grid. */
interface FileItemCallback {
    fun onFileItemClick(item: FileItem)
}
