/*
 * Defers the SettingsViewModel lookup to call time, so an activity can hold the lookup as a plain
 * producer function.
 */
package app.splash

import android.os.Bundle
import androidx.activity.ComponentActivity as BackPressedDispatcher
import app.ads3.SettingsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LanguageViewModelLazy(
    val owner: BackPressedDispatcher,
    val qualifier: Qualifier?,
    val state: (() -> Bundle)?,
    val ownerProducer: () -> ViewModelOwner,
    val parameters: ParametersDefinition?,
) : () -> SettingsViewModel {
    /**
     * Each call forwards every stored argument to getViewModel, with SettingsViewModel as the
     * requested class.
     */
    override fun invoke(): SettingsViewModel = owner.getViewModel(
        qualifier,
        state,
        ownerProducer,
        SettingsViewModel::class,
        parameters,
    )

}
