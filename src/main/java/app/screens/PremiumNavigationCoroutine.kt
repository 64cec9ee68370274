/*
 * Waits 100 ms, then navigates from language selection to the premium screen through
 * navigateSafely. Because delay is cancellable, cancelling the calling coroutine during the wait
 * skips the navigation.
 */
package app.screens

import com.almefen.translator.translate.all.languages.translator.app.AppResources
import app.ads4.navigateSafely
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SelectLanguageFragment
import navigation.NavigationHelper
import kotlinx.coroutines.delay

suspend fun navigateToPremium(fragment: SelectLanguageFragment) {
    delay(100)
    navigateSafely(NavigationHelper.findNavController(fragment), AppResources.id.action_selectLanguageFragment_to_premiumFragment)
}
