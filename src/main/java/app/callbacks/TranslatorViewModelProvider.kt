/*
 * Resolves a SettingsViewModel by passing the stored qualifier, state producer, owner producer and
 * parameters producer unchanged, plus SettingsViewModel::class, to the fragment's getViewModel.
 * invoke repeats the lookup each time and returns a nullable result.
 */
package app.callbacks

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.SettingsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class TranslatorViewModelProvider(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val stateProducer: Function0<Bundle>?,
    val ownerProducer: Function0<ViewModelOwner>,
    val parameters: Function0<DefinitionParameters>?
) : Function0<SettingsViewModel?> {
    override fun invoke(): SettingsViewModel? {
        return fragment.getViewModel<SettingsViewModel>(
            qualifier,
            stateProducer,
            ownerProducer,
            SettingsViewModel::class,
            parameters
        )
    }
}
