/*
 * Lazily fetches LangViewModel from Koin's root scope with the captured qualifier, state, owner
 * and parameters. Which ViewModelStore caches it depends on the owner supplier passed in.
 */
package app.homeresult

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.home.LangViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FragmentViewModelResolverLambda(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val state: (() -> Bundle)?,
    val owner: () -> ViewModelOwner,
    val parameters: ParametersDefinition?
    ) : Function0<LangViewModel> {
            /**
             * Needed because scopeRegistry is marked internal Koin API.
             */
            @OptIn(org.koin.core.annotation.KoinInternalApi::class)
            override operator fun invoke(): LangViewModel {
        // Resolution happens on each invoke, but the owner's store returns one shared instance.
        return fragment.getKoin().scopeRegistry.rootScope.getViewModel(
            qualifier = qualifier,
            state,
            owner,
            LangViewModel::class,
            parameters
        )
    }
    }
