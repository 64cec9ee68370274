/*
 * Detects a text's language through ML Kit and reports the result by callback, and joins
 * translated segments out of a nested JSON array response.
 */
package app.translate

import callbacks.BooleanCallback
import app.ads.CallbackDispatcher
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentifier
import org.json.JSONArray

// Functions for language detection
class LanguageDetector {

    fun detectLanguage(inputString: String, callback: (String) -> Unit) {
        // Blank text, whether empty or whitespace, is reported as "invalid input" without calling
        // ML Kit.
        if (inputString.isBlank()) {
            callback("invalid input")
            return
        }

        val languageIdentifier: LanguageIdentifier = LanguageIdentification.getClient()
        languageIdentifier.identifyLanguage(inputString)
            .addOnSuccessListener(CallbackDispatcher(BooleanCallback(callback, 1), 14))
            .addOnFailureListener(CallbackDispatcher(callback, 15))
    }

    fun parseTranslationJson(response: String): String {
        var reponse2 = ""
        try {
            // Joins element 0 of each entry in the first array, so [[["Hi",..],[" there",..]]]
            // gives "Hi there". On any parse error the text built so far is returned.
            val jsonArray = JSONArray(response)
            val data = jsonArray.get(0) as JSONArray
            for (i: Int in 0..<data.length()) {
                reponse2 += (data.get(i) as JSONArray).get(0).toString()
            }
        } catch (e: Exception) {
        }
        return reponse2
    }
}
