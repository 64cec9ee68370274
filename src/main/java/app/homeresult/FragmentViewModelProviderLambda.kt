/*
 * Returns SettingsViewModel from Koin's root scope when invoked, passing on the stored qualifier,
 * saved-state supplier, owner supplier and parameters. Using ActivityOwnerLambda as owner shares
 * one instance across the activity's fragments.
 */
package app.homeresult

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.SettingsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FragmentViewModelProviderLambda(
        val fragment: Fragment,
        val qualifier: Qualifier?,
        val state: (() -> Bundle)?,
        val owner: () -> ViewModelOwner,
        val parameters: ParametersDefinition?
    ) : Function0<SettingsViewModel> {
        /**
         * Opt-in covers the internal scopeRegistry access below.
         */
        @OptIn(org.koin.core.annotation.KoinInternalApi::class)
        override operator fun invoke(): SettingsViewModel {
            // The instance is cached in the owner's ViewModelStore, so later calls return the same
            // object.
            return fragment.getKoin().scopeRegistry.rootScope.getViewModel(
                qualifier = qualifier,
                state,
                owner,
                SettingsViewModel::class,
                parameters
            )
        }
    }
