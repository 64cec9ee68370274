/*
 * Reads image rows from a cursor into the repository as both a flat list of every row and a map
 * grouping rows by folder name. The cursor is closed afterwards, so scan can run only once per
 * cursor.
 */
package app.ads4

import android.database.Cursor
import android.provider.MediaStore

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.FileItem

import java.util.ArrayList
import java.util.HashMap

class GalleryScanJob(private val repository: GalleryRepository, private val cursor: Cursor?) {

    fun scan() {
        var img: ArrayList<FileItem>
        val bucketMap = HashMap<String, ArrayList<FileItem>>()
        repository.allFiles.clear()
        while (cursor!!.moveToNext()) {
            val folder = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
            val imgUri = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            val imgId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID))
            // Rows with no folder name go only into the flat list, never into a bucket.
            if (folder != null) {
                if (bucketMap.containsKey(folder)) {
                    img = bucketMap[folder]!!
                    img.add(FileItem(imgId!!, imgUri!!))
                    bucketMap[folder] = img
                } else {
                    img = ArrayList()
                    img.add(FileItem(imgId!!, imgUri!!))
                    bucketMap[folder] = img
                }
            }
            repository.allFiles.add(FileItem(imgId!!, imgUri!!))
        }
        cursor.close()

        // Buckets of the same name overwrite existing keys in repository.buckets, but unlike
        // allFiles the map is not cleared first.
        for ((key, value) in bucketMap) {
            repository.buckets[key] = value
        }
    }

}
