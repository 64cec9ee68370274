/*
 * Runs the app outside the test suite and reports what it shows. main starts a local translation
 * server, points the app at it through translate.base.url, runs AppSession with JUnitCore, prints
 * any failure traces and exits with 0 on success or 1 otherwise. AppSession launches the splash,
 * steps the main looper forward, and builds the activity that the splash started. It then prints
 * the navigation destinations and visible texts and writes a screenshot.
 */
package run

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.translate.TranslateServer
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * Starts the app as a user would: the manifest's application and launcher activity under
 * Robolectric, the clock run forward until the app settles; then prints what shows and saves a
 * screenshot to target/app-screen.png. Not a test (surefire runs *Test classes only).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppSession {
    /**
     * Marked as a test only so that JUnitCore runs it under the Robolectric runner.
     */
    @Test
    fun run() {
        // Each second becomes ten 100 ms looper steps; the default "3" gives 30 steps.
        val seconds = System.getProperty("app.seconds", "3").toLong()
        val launcher = Robolectric.buildActivity(
            Class.forName("com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity")
                .asSubclass(Activity::class.java)
        ).setup()
        repeat((seconds * 10).toInt()) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        // Robolectric records the activity the splash asked to start but does not start it, so it
        // is built below from that same intent.
        val started = org.robolectric.Shadows.shadowOf(launcher.get()).nextStartedActivity
        val shown = if (started != null) Robolectric.buildActivity(
            Class.forName(started.component!!.className).asSubclass(Activity::class.java), started
        ).setup().get() else launcher.get()
        // Another 2 s of looper time, in 20 steps, for the shown activity to settle.
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        println("Activity: ${shown.javaClass.simpleName}")
        (shown as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<NavHostFragment>()?.forEach {
            println("Destination: ${it.navController.currentDestination?.label}")
        }
        val root = shown.window.decorView
        printTexts(root)
        // createBitmap rejects a width or height of 0, which a view that was never laid out would
        // have.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        File("target/app-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/app-screen.png")
    }

    private fun printTexts(view: View) {
        // A hidden view's whole subtree is skipped, so only texts a user could see are printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  \"${view.text}\"")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val server = TranslateServer()
        System.setProperty("translate.base.url", "http://127.0.0.1:${server.start()}")
        val result = JUnitCore.runClasses(AppSession::class.java)
        result.failures.forEach { println(it.trace) }
        // The server is stopped first because exitProcess ends the JVM at once.
        server.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
