package app.ads4

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.FileItem

/** The device's images as the gallery's last scan found them: all of them, and by folder. */
class GalleryRepository {
    val allFiles = ArrayList<FileItem>()
    val buckets = HashMap<String, ArrayList<FileItem>>()
}
