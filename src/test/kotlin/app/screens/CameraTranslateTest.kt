/*
 * Runs HomeActivity with native graphics, so real bitmaps can be drawn, saved and read for text.
 * setUp registers the MlKitStart provider and points the translate base URL at a freshly started
 * TranslateServer. It also grants camera and media permissions, sets English → Spanish in
 * LocalPreferences and clears any kept picture. openCameraTab builds the activity, navigates to
 * mainFragment, selects tab 0 and waits for the camera to be ready. The picture is supplied either
 * as an ACTION_PICK result or through the camera.capture.file property. translateAndAssertResult
 * taps translate and waits for homeResultFragment. It then checks both the visible texts and the
 * rows in recent_tb.
 */
package app.screens

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.ads4.LocalPreferences
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.database.AppDataBase
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.koin.core.context.GlobalContext
import stubs.translate.MlKitStart
import stubs.translate.TranslateServer
import java.io.File
import java.util.concurrent.TimeUnit

/** The camera tab: a picture (picked or taken) is read, translated English→Spanish, stored as a recent and shown. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraTranslateTest {
    private lateinit var activity: HomeActivity

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(MlKitStart::class.java)
        // start() returns the port the server listens on, and that port goes into the base URL.
        System.setProperty("translate.base.url", "http://127.0.0.1:${TranslateServer().start()}")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        LocalPreferences.getInstance(app).apply {
            putString("languageFromCode", "en"); putString("fromlanguage", "English")
            putString("languageToCode", "es"); putString("tolanguage", "Spanish")
            putString("image", "") // no picture kept from an earlier session (the singleton outlives a test's application)
        }
    }

    @Test
    fun pickedImageIsReadTranslatedAndStored() {
        openCameraTab()
        click(R.id.galleryImageID)
        // This is the intent the gallery button launched. receiveResult answers it with a file
        // Uri, as if a picture were picked.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image("HELLO WORLD"))))
        translateAndAssertResult()
    }

    @Test
    fun capturedPhotoIsReadTranslatedAndStored() {
        // The property is set before the tab opens. The test then waits until the crop view holds
        // an image Uri.
        System.setProperty("camera.capture.file", image("HELLO WORLD").path)
        openCameraTab()
        click(R.id.cameraOpenID)
        settleUntil { camera().binding?.cropImageView?.imageUri != null }
        translateAndAssertResult()
    }

    @Test
    fun imageWithoutTextShowsTheUnavailableMessage() {
        openCameraTab()
        click(R.id.galleryImageID)
        val pick = shadowOf(activity).nextStartedActivityForResult
        // image("") draws no text, so the translate press must end in the unavailable toast while
        // the app stays on mainFragment.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image(""))))
        click(R.id.translateBtnID)
        settleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.translation_not_available), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.mainFragment, navController().currentDestination?.id)
    }

    private fun translateAndAssertResult() {
        click(R.id.translateBtnID)
        settleUntil { navController().currentDestination?.id == R.id.homeResultFragment }
        // After reaching the result screen, the test settles once more so its views are bound
        // before they are scanned.
        settle()
        val texts = texts(activity.window.decorView)
        // texts.toString() is the failure message, so a failed check lists every visible text.
        assertTrue(texts.toString(), texts.any { it.contains("HELLO WORLD") })
        assertTrue(texts.toString(), texts.any { it.contains("HOLA Mundo") })
        val recents = recentTexts()
        // Exactly one recent row is stored: the recognised text and its translation.
        assertEquals(listOf("HELLO WORLD" to "HOLA Mundo"), recents)
    }

    private fun openCameraTab() {
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
        // The test navigates straight to mainFragment rather than waiting out the activity's start
        // screen.
        navController().navigate(R.id.mainFragment)
        settle()
        mainFragment().binding!!.content.tabLayout.getTabAt(0)!!.select()
        // imageCapture is set once the camera tab is ready to use.
        settleUntil { camera().imageCapture != null }
    }

    private fun navController() =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    private fun mainFragment() =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<MainFragment>().first()

    /**
     * CameraFragment is a page inside MainFragment, so it is looked up in MainFragment's child
     * fragment manager.
     */
    private fun camera() = mainFragment().childFragmentManager.fragments.filterIsInstance<CameraFragment>().first()

    private fun click(id: Int) {
        camera().requireView().findViewById<View>(id).performClick()
        settle()
    }

    /** A picture holding [text] in black on white (none when blank). */
    private fun image(text: String): File {
        // The canvas is 640×480 and the text is 64 px with its baseline at (60, 260), which fits
        // "HELLO WORLD" on a white ground.
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawText(text, 60f, 260f, Paint().apply { color = Color.BLACK; textSize = 64f; isAntiAlias = true })
        // PNG is lossless and ignores the quality value. The temp file is left for the app to
        // read.
        return File.createTempFile("picture", ".png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** The stored recents (source text, translation), as the history screen reads them from recent_tb. */
    private fun recentTexts(): List<Pair<String, String>> {
        val db = GlobalContext.get().get<AppDataBase>()
        // use closes the cursor. generateSequence stops at the first null, which comes when
        // moveToNext is false.
        return db.openHelper.readableDatabase.query("SELECT translator_text, translated_text FROM recent_tb").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList()
        }
    }

    /**
     * A view that is not VISIBLE is skipped with its whole subtree, so hidden children's texts are
     * never collected.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The main looper's clock advances by 10 × 100 ms = 1 s, running every task that falls due.
     */
    private fun settle() = repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    private fun settleUntil(done: () -> Boolean) {
        // Up to 300 rounds run, each moving the clock 100 ms and sleeping 20 ms of real time for
        // background threads. If the condition never holds, the final assert fails with "never
        // settled".
        repeat(300) {
            if (done()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue("never settled", done())
    }
}
