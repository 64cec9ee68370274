// Stands for ML Kit text recognition's TextRecognizer: process(image) reads the bitmap's text with tess4j over Debian's tesseract (eng).
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import net.sourceforge.tess4j.Tesseract
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File

class TextRecognizer internal constructor() {

    /**
     * Reads the text of a bitmap-backed image on the calling thread and returns the finished task.
     * The bitmap's pixels go into an RGB BufferedImage over white (transparent pixels read as paper).
     */
    fun process(image: InputImage): Task<Text> = try {
        val bitmap = requireNotNull(image.bitmapInternal) { "only InputImage.fromBitmap images are read" }
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val argb = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        argb.setRGB(0, 0, w, h, pixels, 0, w)
        val rgb = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        val g = rgb.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, w, h)
        g.drawImage(argb, 0, 0, null)
        g.dispose()
        val tesseract = Tesseract()
        tesseract.setDatapath(tessdata())
        tesseract.setLanguage("eng")
        Tasks.forResult(Text(tesseract.doOCR(rgb).trim()))
    } catch (e: Exception) {
        Tasks.forException(e)
    } catch (e: LinkageError) {
        Tasks.forException(IllegalStateException("tesseract library not loadable (install libtesseract-dev)", e))
    }

    /** Releases the client; each process call here makes and drops its own tesseract, so nothing is held. */
    fun close() {}

    private fun tessdata(): String {
        val candidates = listOfNotNull(System.getenv("TESSDATA_PREFIX")) +
            (File("/usr/share/tesseract-ocr").listFiles()?.map { File(it, "tessdata").path }?.sortedDescending() ?: emptyList()) +
            "/usr/share/tessdata"
        return candidates.firstOrNull { File(it, "eng.traineddata").exists() }
            ?: throw IllegalStateException("no tesseract eng.traineddata found (install tesseract-ocr-eng)")
    }
}
