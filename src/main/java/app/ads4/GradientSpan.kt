/*
 * Paints spanned text with a left-to-right gradient of colors, spaced evenly across the measured
 * width of text and clamped beyond it.
 */
package app.ads4

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class GradientSpan(val colors: IntArray, val text: String) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint) {
        val textWidth = paint.measureText(text)
        paint.shader = LinearGradient(
            0f, 0f, textWidth, 0f, colors, null, Shader.TileMode.CLAMP
        )
    }
}
