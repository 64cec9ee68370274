/*
 * Handles taps on the rows of FavoriteExpandableAdapter. A row tap loads the saved source and
 * translated text into the translation view model and records the entry in
 * HomeFragment.selectedRecent. It then switches the saved input and output languages to the
 * entry's languages where they differ and goes back two destinations. A star tap passes the
 * entry's favourite flag and id to updateFavourite on the language view model. Both paths find the
 * entry through FavoriteFragment's groupList and childrenMap, using positions captured when the
 * row was bound.
 */
package app.ui.adapters

import android.view.View
import navigation.NavigationHelper
import home.HomeFragment
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.favoriteFragment.FavoriteFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.recentFragment.RecentFragment

// Mode 0 opens the clicked entry in the translator, any other mode updates its favourite state.
class FavoriteItemClickListener(
    val adapter: FavoriteExpandableAdapter,
    val groupPosition: Int,
    val childPosition: Int,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                // The adapter's callback must be a FavoriteFragment; any other type throws a
                // ClassCastException.
                val fragment = adapter.callback as FavoriteFragment

                // A heading missing from childrenMap ends the click with no effect, but an index
                // out of range in either list still throws.
                val recentModel: RecentModel = fragment.childrenMap[
                    fragment.groupList[groupPosition]
                ]?.get(childPosition) ?: return

                fragment.translationViewModel.value.inputText.value = recentModel.translatorText

                fragment.translationViewModel.value.translatedText.value = recentModel.translatedText

                HomeFragment.selectedRecent = recentModel

                // Before any language is replaced, the current language on the side that differs
                // is saved as the third language, and the from side takes priority. Example:
                // current en→fr with an entry of de→fr saves en.
                if (recentModel.fromLangCode != fragment.viewModel.getLanguageFromCode()) {
                    fragment.viewModel.saveThirdLanguageName(fragment.viewModel.getFromLanguage())
                    fragment.viewModel.saveThirdLanguageCode(fragment.viewModel.getLanguageFromCode())
                }
                else if (recentModel.toLangCode != fragment.viewModel.getLanguageToCode()) {
                    fragment.viewModel.saveThirdLanguageName(fragment.viewModel.getToLanguage())
                    fragment.viewModel.saveThirdLanguageCode(fragment.viewModel.getLanguageToCode())
                }

                // Each side is replaced only when it differs, and any replacement sets
                // RecentFragment.sNeedsRefresh.
                if (recentModel.fromLangCode != fragment.viewModel.getLanguageFromCode()) {
                    fragment.viewModel.saveInputLanguageName(recentModel.fromLangName)
                    fragment.viewModel.saveInputLanguageCode(recentModel.fromLangCode)
                    RecentFragment.sNeedsRefresh = true
                }

                if (recentModel.toLangCode != fragment.viewModel.getLanguageToCode()) {
                    fragment.viewModel.saveOutputLanguageName(recentModel.toLangName)
                    fragment.viewModel.saveOutputLanguageCode(recentModel.toLangCode)
                    RecentFragment.sNeedsRefresh = true
                }

                // The two navigateUp calls pop two destinations, leaving the screen two levels
                // above the favourites list.
                NavigationHelper.navController(fragment).navigateUp()
                NavigationHelper.navController(fragment).navigateUp()
            }
            else -> {
                val fragment = adapter.callback as FavoriteFragment

                val viewModel = fragment.languageViewModel.value

                // Here the !! throws a NullPointerException when the heading is missing, unlike
                // the row tap, which simply returns.
                val id = fragment.childrenMap
                    .get(fragment.groupList[groupPosition])
                    ?.get(childPosition)!!.recentID

                val isFav = fragment.childrenMap
                    .get(fragment.groupList[groupPosition])
                    ?.get(childPosition)!!.favourite

                // Passes the entry's current favourite flag and its id, with false as the third
                // argument.
                viewModel.updateFavourite(isFav, id, false)
            }
        }
    }
}
