package app.translate

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The auto-detect source ("dt") rests on this: the identifier's code reaches the callback, a text
 * it can't place comes back as "undetermined language" (which the home tab skips), blank input as
 * "invalid input".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LanguageDetectorTest {
    private fun detect(text: String): String? {
        var result: String? = null
        LanguageDetector().detectLanguage(text) { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun spanishTextIsIdentified() {
        assertEquals("es", detect("Buenos días amigo, ¿cómo estás hoy?"))
    }

    @Test
    fun textWithoutWordsIsUndetermined() {
        assertEquals("undetermined language", detect("12345 67890"))
    }

    @Test
    fun blankInputIsInvalid() {
        assertEquals("invalid input", detect("   "))
    }
}
