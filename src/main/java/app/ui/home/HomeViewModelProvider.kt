/*
 * Resolves the AdManager view model through Koin's root scope each time it is invoked. It forwards
 * the optional qualifier, saved-state bundle factory and parameters, along with the owner factory
 * that picks which view model store holds the instance.
 */
package app.ui.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.AdManager
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class HomeViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val stateFactory: (() -> Bundle)?,
    private val ownerFactory: () -> ViewModelOwner,
    private val parametersFactory: (() -> DefinitionParameters)?,
) : () -> AdManager {
    /**
     * The opt-in is required because scopeRegistry is marked as Koin internal API.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): AdManager {
        return fragment.getKoin().scopeRegistry.rootScope.getViewModel(
            qualifier,
            stateFactory,
            ownerFactory,
            AdManager::class,
            parametersFactory,
        )
    }
}
