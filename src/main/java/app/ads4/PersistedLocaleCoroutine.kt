/*
 * Reads the persisted language through LocaleHelper.getPersistedData, passing the device's default
 * language code, such as "de", as the second argument.
 */
package app.ads4

import android.content.Context
import com.almefen.translator.translate.all.languages.translator.app.utils.LocaleHelper
import java.util.Locale

internal suspend fun persistedLocaleCoroutine(context: Context): String? {
    // Use device default locale for LocaleHelper
    val currentLang = Locale.getDefault().language
    return LocaleHelper.getPersistedData(context, currentLang)
}
