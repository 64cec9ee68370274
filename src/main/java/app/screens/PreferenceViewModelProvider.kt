/*
 * Lazily resolves SettingsViewModel for a fragment through getViewModel, with the qualifier,
 * state, owner and parameters fixed at construction.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.SettingsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class PreferenceViewModelProvider(val fragment: Fragment, val qualifier: Qualifier?, val state: (() -> Bundle)?, val owner: () -> ViewModelOwner, val parameters: (() -> DefinitionParameters)?) : kotlin.jvm.functions.Function0<SettingsViewModel> {
    /**
     * Each invoke repeats the lookup with the same stored arguments.
     */
    override fun invoke() = fragment.getViewModel(qualifier, state, owner, SettingsViewModel::class, parameters)
}
