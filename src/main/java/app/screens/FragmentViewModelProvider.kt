/*
 * Provides a SettingsViewModel by forwarding the fragment, qualifier and the state, owner and
 * parameter producers to getViewModel on every invocation.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.SettingsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class FragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parametersProducer: (() -> DefinitionParameters)?
) : () -> SettingsViewModel {

    /**
     * The producers are passed through uncalled; the state and parameter producers, and the
     * qualifier, may be null.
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
