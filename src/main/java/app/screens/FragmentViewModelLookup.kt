/*
 * Looks up a SettingsViewModel for the fragment by passing the stored qualifier, state, owner and
 * parameter producers to getViewModel whenever it is invoked.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.SettingsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class FragmentViewModelLookup(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parametersProducer: (() -> DefinitionParameters)?
) : () -> SettingsViewModel {

    /**
     * The lambdas are handed over without being called, and null optional producers are forwarded
     * as they are.
     */
    override fun invoke(): SettingsViewModel {
        return fragment.getViewModel(
            qualifier = qualifier,
            state = stateProducer,
            owner = ownerProducer,
            clazz = SettingsViewModel::class,
            parameters = parametersProducer
        )
    }
}
