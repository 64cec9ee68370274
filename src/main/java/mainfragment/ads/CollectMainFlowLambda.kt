/*
 * Forwards each premium flag to observeMainPremiumLambda. collectLatest cancels an unfinished
 * handler when a newer value arrives, and this call suspends while collecting.
 */
package mainfragment.ads

import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun collectMainFlow(fragment: MainFragment) {
    fragment.sharedViewModel.premiumFlow.collectLatest {
        observeMainPremiumLambda(
            fragment = fragment,
            isPremiumUser = it,
        )
    }
}
