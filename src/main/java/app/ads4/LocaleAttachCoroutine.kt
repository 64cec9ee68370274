/*
 * Passes the context through LocaleHelper.onAttach with the device's default language code, such
 * as "fr" on a device set to French, and returns the context that onAttach produces.
 */
package app.ads4

import android.content.Context
import com.almefen.translator.translate.all.languages.translator.app.utils.LocaleHelper
import java.util.Locale

internal suspend fun localeAttachCoroutine(context: Context): Context {
    // Use device default locale for LocaleHelper
    val currentLang = Locale.getDefault().language
    return LocaleHelper.onAttach(context, currentLang)
}
