/*
 * Wraps a Koin view-model lookup for SettingsViewModel as a no-argument function, so resolving it
 * against the activity waits until invoke is called, then passes on the stored qualifier, state,
 * owner and parameters unchanged.
 */
package app.splash

import android.os.Bundle
import androidx.activity.ComponentActivity
import app.ads3.SettingsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ActivityViewModelLambda1(
    private val storeOwner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<SettingsViewModel> {
    override fun invoke() = storeOwner.getViewModel(qualifier, state, owner, SettingsViewModel::class, parameters)
}
