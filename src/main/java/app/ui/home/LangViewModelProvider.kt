/*
 * Resolves LangViewModel from Koin's root scope on each invocation, forwarding the optional
 * qualifier, state bundle factory and parameters. The owner factory decides which view model store
 * keeps the instance, so the same owner gets the same view model back.
 */
package app.ui.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class LangViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val stateFactory: (() -> Bundle)?,
    private val ownerFactory: () -> ViewModelOwner,
    private val parametersFactory: (() -> DefinitionParameters)?,
) : () -> LangViewModel {
    /**
     * scopeRegistry is Koin internal API, hence the opt-in.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): LangViewModel {
        return fragment.getKoin().scopeRegistry.rootScope.getViewModel(
            qualifier,
            stateFactory,
            ownerFactory,
            LangViewModel::class,
            parametersFactory,
        )
    }
}
