// Stands for ML Kit's language identification model: com.optimaize.languagedetector (n-gram profiles built into its jar).
package stubs.translate

import com.optimaize.langdetect.LanguageDetector
import com.optimaize.langdetect.LanguageDetectorBuilder
import com.optimaize.langdetect.ngram.NgramExtractors
import com.optimaize.langdetect.profiles.BuiltInLanguages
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

    /** The jar's short-text profiles (17 common languages), which place a word or two where the full ones can't. */
    private val shortTextDetector: LanguageDetector by lazy {
        LanguageDetectorBuilder.create(NgramExtractors.standard())
            .withProfiles(LanguageProfileReader().read("languages.shorttext", BuiltInLanguages.getShortTextLanguages()))
            .build()
    }

    /** Text all in capitals (signs, scanned headings) is read in small letters: the profiles' n-grams are mostly lower case. */
    fun identify(text: String): String {
        val cleaned = CommonTextObjectFactories.forDetectingShortCleanText().forText(if (text == text.uppercase()) text.lowercase() else text)
        // Up to 30 characters the short-text profiles answer first; the full ones place what they can't.
        val detectors = if (cleaned.length <= 30) listOf(shortTextDetector, detector) else listOf(detector)
        for (each in detectors) {
            val best = each.getProbabilities(cleaned).maxByOrNull { it.probability } ?: continue
            if (best.probability >= MIN_CONFIDENCE) return best.locale.language
        }
        return "und"
    }
}
