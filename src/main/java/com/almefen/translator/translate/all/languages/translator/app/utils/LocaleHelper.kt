/*
 * Stores the chosen language code in shared preferences and builds Contexts whose configuration
 * uses it. setLocale writes the code and returns a new Context with its locale and layout
 * direction set. onAttach reads the stored code, falling back to the JVM default language, and
 * passes it through setLocale. Each Context built here also replaces the process-wide default
 * Locale, which later reads use as their fallback.
 */
package com.almefen.translator.translate.all.languages.translator.app.utils

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.annotation.Keep
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LocaleModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.Locale

@Keep
object LocaleHelper {
    /**
     * Selected Language
     */
    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    /**
     * Set the locale from context
     */
    fun Context.setLocale(language: String): Context {
        // The passed Context is not changed; only the returned one resolves resources in the new
        // language.
        persist(this, language)
        return updateResourcesLegacy(this, language)
    }

    /** The same, in the plain form most callers use. */
    @JvmName("setLocaleOf")
    fun setLocale(context: Context, language: String): Context = context.setLocale(language)

    /**
     * runBlocking holds the calling thread until the IO read finishes. The fallback is whatever
     * Locale.setDefault last set, so once a locale has been applied, that language becomes the
     * default.
     */
    fun getLanguage(context: Context): String {
        return runBlocking {
            getPersistedData(context, Locale.getDefault().language)
        }
    }

    fun onAttach(context: Context): Context {
        return runBlocking {
            onAttach(context, Locale.getDefault().language)
        }
    }

    suspend fun onAttach(context: Context, defaultLanguage: String): Context {
        // setLocale then writes the value that was just read back to preferences.
        val lang = getPersistedData(context, defaultLanguage)
        Log.e("CHECK_LANGUAGE", "lang: $lang")
        return context.setLocale(lang)
    }

    fun wrapContext(base: Context): Context {
        // Ignores the stored choice. For example, with a default of en_US, Locale("en") becomes
        // the new default and the region is dropped.
        val lang = Locale.getDefault().language
        return updateResourcesLegacy(base, lang)
    }

    suspend fun getPersistedData(context: Context, defaultLanguage: String): String =
        withContext(Dispatchers.IO) {
            // Uses the same file name and key as persist; the elvis covers a null from getString.
            val preferences = context.getSharedPreferences(
                context.packageName + "_preferences",
                Context.MODE_PRIVATE
            )
            val language = preferences.getString(SELECTED_LANGUAGE, defaultLanguage) ?: defaultLanguage

            Log.e("CHECK_LANGUAGE", "language: $language")

            language
        }

    /**
     * Persist the language
     */
    private fun persist(context: Context, language: String) {
        val preferences = context.getSharedPreferences(
            context.packageName + "_preferences",
            Context.MODE_PRIVATE
        )
        val editor = preferences.edit()
        editor.putString(SELECTED_LANGUAGE, language)
        // apply writes in the background but updates the in-memory preferences at once, so an
        // immediate getPersistedData already sees the new code.
        editor.apply()
    }


    private fun updateResourcesLegacy(context: Context, language: String): Context {
        var context = context
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        // Works on a copy, so the Resources of the passed Context keep their configuration.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        // For ar, fa or ur, this makes the returned Context lay out right-to-left.
        configuration.setLayoutDirection(locale)
        Log.d("CHECK_LANGUAGE", "language changed $locale")
        context = context.createConfigurationContext(configuration)
        return context
    }

    /**
     * Typed as a read-only List, although it is built as a mutable one; every entry has false as
     * its third argument.
     */
    val localesList: List<LocaleModel> = mutableListOf(
        LocaleModel("English", "en", false),
        LocaleModel("Afrikaans (Afrikaans)", "af", false),
        LocaleModel("Arabic (\u0627\u0644\u0639\u0631\u0628\u064a\u0629)", "ar", false),
        LocaleModel("Chinese (\u666e\u901a\u8bdd)", "zh", false),
        LocaleModel("Czech (\u010ce\u0161tina)", "cs", false),
        LocaleModel("Danish (Dansk)", "da", false),
        LocaleModel("Dutch (Nederlands)", "nl", false),
        LocaleModel("French (Fran\u00e7ais)", "fr", false),
        LocaleModel("Greek (\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac)", "el", false),
        LocaleModel("German (Deutsch)", "de", false),
        LocaleModel("Hindi (\u0939\u093f\u0928\u094d\u0926\u0940)", "hi", false),
        LocaleModel("Indonesian", "in", false),
        LocaleModel("Italian (Italiano)", "it", false),
        LocaleModel("Japanese (\u65e5\u672c\u8a9e)", "ja", false),
        LocaleModel("Korean (\ud55c\uad6d\uc5b4)", "ko", false),
        LocaleModel("Malay (Bahasa Melayu)", "ms", false),
        LocaleModel("Norwegian (Norsk)", "no", false),
        LocaleModel("Persian (\u0641\u0627\u0631\u0633\u06cc)", "fa", false),
        LocaleModel("Portuguese (Portugu\u00eas)", "pt", false),
        LocaleModel("Russian (\u0420\u0443\u0441\u0441\u043a\u0438\u0439)", "ru", false),
        LocaleModel("Spanish (Espa\u00f1ol)", "es", false),
        LocaleModel("Thai (\u0e44\u0e17\u0e22)", "th", false),
        LocaleModel("Turkish (T\u00fcrk\u00e7e)", "tr", false),
        LocaleModel("Vietnamese (Ti\u1ebfng Vi\u1ec7t)", "vi", false),
        LocaleModel("Urdu (\u0627\u0631\u062f\u0648)", "ur", false)
    )

    fun isRtlLanguage(language: String): Boolean {
        val rtlLanguageCodes = listOf("ar", "fa", "ur")
        // Matches exact codes only: "ar" gives true, but "ar-EG" or "AR" gives false.
        return rtlLanguageCodes.contains(language)
    }
}
