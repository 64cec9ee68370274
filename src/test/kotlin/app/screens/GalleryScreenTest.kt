package app.screens

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ads4.LocalPreferences
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.galleryFragment.GalleryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The gallery screen lists the device's images by folder; a tapped image becomes the camera's image. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryScreenTest {

    /** The device's media store with two pictures in two folders. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        /**
         * The uri, projection, selection and sort order are ignored. Each query returns the same
         * two rows with _ID, DATA and BUCKET_DISPLAY_NAME.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)).apply {
                // The DATA paths come from the companion's pictures, so pictures must be assigned
                // before the first query.
                addRow(arrayOf("1", pictures[0].path, "Camera"))
                addRow(arrayOf("2", pictures[1].path, "Screenshots"))
            }
        /**
         * This provider does not support writes: insert returns null, and delete and update report
         * 0 rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun picturesByFolderAndTheTappedOneGoesToTheCamera() {
        // Two real PNG files are written before the provider is registered, so the paths it
        // returns exist.
        pictures = List(2) { File.createTempFile("picture", ".png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } }
        // Creating the provider with MediaStore.AUTHORITY makes content resolver queries for that
        // authority reach Media.
        Robolectric.buildContentProvider(Media::class.java).create(MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.mainFragment)
        settle()
        host.navController.navigate(R.id.action_mainFragment_to_galleryFragment)
        settle()
        val gallery = host.childFragmentManager.fragments.filterIsInstance<GalleryFragment>().first()
        val grid = gallery.requireView().findViewById<RecyclerView>(R.id.rv)
        settleUntil { grid.adapter!!.itemCount > 0 } // the media query runs on the loader's own thread
        assertEquals(2, grid.adapter!!.itemCount)
        // pendingItems holds one entry per folder. The names are sorted, so the check does not
        // depend on their order.
        assertEquals(listOf("Camera", "Screenshots"), CameraFragment.pendingItems.map { it.fileName }.sorted())

        gallery.requireView().findViewById<View>(R.id.toolbarTitle).performClick()
        settle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<GalleryBottomSheet>().first()
        val folders = sheet.requireView().findViewById<RecyclerView>(R.id.bottomSheetRV)
        // The folder row's position is taken from the index of Screenshots in pendingItems.
        folders.findViewHolderForAdapterPosition(CameraFragment.pendingItems.indexOfFirst { it.fileName == "Screenshots" })!!.itemView.performClick()
        settle()
        // The grid narrows to the one picture in the Screenshots folder.
        assertEquals(1, grid.adapter!!.itemCount)

        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivImg).performClick()
        settle()
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
        // pictures[1] is the file of the Screenshots row, the one just tapped.
        assertEquals(pictures[1].path, LocalPreferences.getInstance(activity).getString("image"))
    }

    /**
     * The looper clock advances by 20 × 100 ms = 2 s.
     */
    private fun settle() = repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    /**
     * Unlike the camera test's version, this one returns without failing after 300 rounds, leaving
     * the following assertEquals to report a grid that stayed empty.
     */
    private fun settleUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    companion object {
        /**
         * pictures is kept in the companion so the Media instance Robolectric builds can reach the
         * files. Being lateinit, it must be set before any query.
         */
        lateinit var pictures: List<File>
    }
}
