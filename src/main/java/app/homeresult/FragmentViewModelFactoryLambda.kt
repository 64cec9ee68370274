/*
 * Lazily resolves LanguageViewModel from Koin's root scope using the stored qualifier, saved-state
 * supplier, owner supplier and parameters. The owner supplier, such as ActivityOwnerLambda or
 * FragmentOwnerLambda, decides which store keeps the instance.
 */
package app.homeresult

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.LanguageViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FragmentViewModelFactoryLambda(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val state: (() -> Bundle)?,
    val owner: () -> ViewModelOwner,
    val parameters: ParametersDefinition?
        ) : Function0<LanguageViewModel> {
            /**
             * Opt-in is required because scopeRegistry is internal Koin API.
             */
            @OptIn(org.koin.core.annotation.KoinInternalApi::class)
            override operator fun invoke(): LanguageViewModel {
        // Repeated calls with the same owner return the cached instance from its ViewModelStore.
        return fragment.getKoin().scopeRegistry.rootScope.getViewModel(
            qualifier = qualifier,
            state,
            owner,
            LanguageViewModel::class,
            parameters
        )
            }
        }
