/*
 * Resolves AdManager from Koin's root scope on demand, forwarding the qualifier, state, owner and
 * parameters given at construction. Its lifetime follows the ViewModelStore of whatever owner the
 * supplier returns.
 */
package app.homeresult

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.AdManager
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FragmentViewModelLambda(
        val fragment: Fragment,
        val qualifier: Qualifier?,
        val state: (() -> Bundle)?,
        val owner: () -> ViewModelOwner,
        val parameters: ParametersDefinition?
    ) : Function0<AdManager> {
        /**
         * scopeRegistry is internal Koin API, so this opt-in is needed.
         */
        @OptIn(org.koin.core.annotation.KoinInternalApi::class)
        override operator fun invoke(): AdManager {
            // The owner supplier runs here, so an activity-based owner throws if the fragment is
            // detached.
            return fragment.getKoin().scopeRegistry.rootScope.getViewModel(
                qualifier = qualifier,
                state,
                owner,
                AdManager::class,
                parameters
            )
        }
    }
