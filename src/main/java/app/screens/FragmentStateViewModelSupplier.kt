/*
 * Obtains a LanguageViewModel for the fragment by forwarding the stored qualifier, state, owner
 * and parameter producers to getViewModel each time it runs.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.LanguageViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class FragmentStateViewModelSupplier(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parametersProducer: (() -> DefinitionParameters)?
) : () -> LanguageViewModel {

    /**
     * No producer is invoked here; the lambdas, and any nulls among the optional ones, go to
     * getViewModel as received.
     */
    override fun invoke(): LanguageViewModel {
        return fragment.getViewModel(
            qualifier = qualifier,
            state = stateProducer,
            owner = ownerProducer,
            clazz = LanguageViewModel::class,
            parameters = parametersProducer
        )
    }
}
