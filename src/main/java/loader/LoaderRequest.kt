package loader

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import app.ads4.GalleryRepository
import app.ads4.GalleryScanJob

/**
 * The gallery's image query: loads png, jpg and jpeg rows of [uri], newest modified first, scans
 * them into [repository] and then calls [callback].
 */
class LoaderRequest : LoaderManager.LoaderCallbacks<Cursor> {
    var activity: AppCompatActivity? = null
    var uri: Uri? = null
    var projection: Array<String>? = null
    var repository: GalleryRepository? = null
    var callback: (() -> Unit)? = null

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> = CursorLoader(
        activity!!,
        uri!!,
        projection,
        "mime_type ='image/png' OR mime_type ='image/jpg' OR mime_type ='image/jpeg'",
        null,
        "date_modified DESC"
    )

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        GalleryScanJob(repository!!, data).scan()
        callback?.invoke()
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {}
}
