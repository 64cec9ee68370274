/*
 * Supplies a view model of class SettingsViewModel on each invoke, passing the stored qualifier
 * and the three provider lambdas unchanged to owner.getViewModel.
 */
package app.splash

import androidx.activity.ComponentActivity as BackPressedDispatcher
import app.ads3.SettingsViewModel

import android.os.Bundle

import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SplashViewModelProvider(
    private val owner: BackPressedDispatcher, private val qualifier: Qualifier?,
    private val ownerProvider: (() -> Bundle)?,
    private val parametersProvider: () -> ViewModelOwner,
    private val extrasProvider: ParametersDefinition?
) : () -> Any? {
    /**
     * Returns a non-null Any, even though the function type it implements allows null.
     */
    override operator fun invoke(): Any = owner.getViewModel(qualifier, ownerProvider, parametersProvider, SettingsViewModel::class, extrasProvider)
}
