/*
 * Resolves a SettingsViewModel for a fragment via getViewModel, forwarding the qualifier, optional
 * saved-state factory, owner factory and optional parameter factory captured at construction.
 */
package app.phrases

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.SettingsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class FragmentViewModelProviderJ(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val state: (() -> Bundle)?,
    val owner: () -> ViewModelOwner,
    val parameters: (() -> DefinitionParameters)?,
) : Lambda<SettingsViewModel>(0), () -> SettingsViewModel {
    /**
     * The owner lambda fixes the scope; passing an activity-based owner shares one
     * SettingsViewModel among that activity's fragments.
     */
    override operator fun invoke(): SettingsViewModel {
        return fragment.getViewModel(qualifier, state, owner, SettingsViewModel::class, parameters)
    }
}
