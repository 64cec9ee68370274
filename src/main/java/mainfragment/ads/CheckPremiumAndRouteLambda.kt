/*
 * Seeds the language table once: it saves languages only when the repository reports none. Both
 * casts throw unless dbRepository is a LanguageRepository.
 */
package mainfragment.ads

import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment
import app.ads2.LanguageRepository

suspend fun checkPremiumAndRouteLambda(
    fragment: MainFragment
) {
    if (!(fragment.tabDefaults.dbRepository as LanguageRepository).hasLanguages()) {
        (fragment.tabDefaults.dbRepository as LanguageRepository).saveLanguages()
    }
}
