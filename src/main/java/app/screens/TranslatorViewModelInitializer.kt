/*
 * Supplies a SettingsViewModel lazily: when invoked, it resolves that class through Koin's
 * getViewModel for the given fragment, using the stored qualifier, state, owner and parameter
 * producers.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.SettingsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class TranslatorViewModelInitializer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parametersProducer: (() -> DefinitionParameters)?
) : () -> SettingsViewModel {
    /**
     * Each call goes through Koin again. The producers run at that point, not when this object is
     * built.
     */
    override fun invoke(): SettingsViewModel =
        fragment.getViewModel(
            qualifier,
            stateProducer,
            ownerProducer,
            SettingsViewModel::class,
            parametersProducer
        )
}
