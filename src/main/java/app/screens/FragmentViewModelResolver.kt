/*
 * Resolves a SettingsViewModel for the fragment by passing the stored qualifier, state, owner and
 * parameter producers to getViewModel each call.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.SettingsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class FragmentViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parametersProducer: (() -> DefinitionParameters)?
) : () -> SettingsViewModel {

    /**
     * The producers go through uncalled, and the optional ones may be null when passed on.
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
