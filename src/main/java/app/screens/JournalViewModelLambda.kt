/*
 * Resolves a SettingsViewModel for the fragment when invoked, forwarding the stored qualifier, the
 * optional state and parameters suppliers and the owner supplier to getViewModel.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.SettingsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class JournalViewModelLambda(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : () -> Any {
    override fun invoke(): SettingsViewModel {
        return fragment.getViewModel(qualifier, state, owner, SettingsViewModel::class, parameters)
    }
}
