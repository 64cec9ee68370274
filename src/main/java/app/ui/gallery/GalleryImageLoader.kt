package app.ui.gallery

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.loader.app.LoaderManager
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.galleryFragment.GalleryFragment
import loader.LoaderRequest

class GalleryImageLoader(
    private val fragment: GalleryFragment,
    private val projection: Array<String>,
    private val uri: Uri
) {
    fun load() {
        val viewModel = fragment.viewModel
        // requireActivity throws when the fragment is detached, and the cast throws if the host is
        // not an AppCompatActivity.
        val activity = fragment.requireActivity() as AppCompatActivity

        val callback = { fragment.showImages() }

        // The query request is handed to the UI thread together with the repository and callback.
        val repository = viewModel.repository
        // All fields are set before posting; runOnUiThread runs it at once if already on the UI
        // thread.
        val request = LoaderRequest()
        request.activity = activity
        request.uri = uri
        request.projection = projection
        request.repository = repository
        request.callback = callback
        // Loader id 66 holds the image cursor loader.
        activity.runOnUiThread { LoaderManager.getInstance(activity).initLoader(66, null, request) }
    }
}
