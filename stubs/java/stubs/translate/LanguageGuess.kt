// Stands for ML Kit's language identification model: com.optimaize.languagedetector (n-gram profiles built into its jar).
package stubs.translate

import com.optimaize.langdetect.LanguageDetector
import com.optimaize.langdetect.LanguageDetectorBuilder
import com.optimaize.langdetect.ngram.NgramExtractors
import com.optimaize.langdetect.profiles.LanguageProfileReader
import com.optimaize.langdetect.text.CommonTextObjectFactories

/** Identifies the language of a text as an ISO 639-1 code ("en"), or "und" when no language reaches [MIN_CONFIDENCE]. */
object LanguageGuess {

    /** ML Kit's default confidence threshold for identifyLanguage. */
    const val MIN_CONFIDENCE = 0.5

    private val detector: LanguageDetector by lazy {
        LanguageDetectorBuilder.create(NgramExtractors.standard())
            .withProfiles(LanguageProfileReader().readAllBuiltIn())
            .build()
    }

    /** Text all in capitals (signs, scanned headings) is read in small letters: the profiles' n-grams are mostly lower case. */
    fun identify(text: String): String {
        val cleaned = CommonTextObjectFactories.forDetectingShortCleanText().forText(if (text == text.uppercase()) text.lowercase() else text)
        val best = detector.getProbabilities(cleaned).maxByOrNull { it.probability } ?: return "und"
        return if (best.probability >= MIN_CONFIDENCE) best.locale.language else "und"
    }
}
