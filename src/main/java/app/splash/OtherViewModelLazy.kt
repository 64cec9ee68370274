/*
 * Has the same producer shape as LanguageViewModelLazy, but each call resolves an AdManager
 * through getViewModel using the stored owner, qualifier, state and parameters.
 */
package app.splash

import android.os.Bundle
import app.ads3.AdManager
import androidx.activity.ComponentActivity as BackPressedDispatcher
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OtherViewModelLazy(
    val owner: BackPressedDispatcher,
    val qualifier: Qualifier?,
    val state: (() -> Bundle)?,
    val ownerProducer: () -> ViewModelOwner,
    val parameters: ParametersDefinition?,
) : () -> AdManager {
    /**
     * Nothing is resolved at construction; the lookup runs only when invoke is called.
     */
    override fun invoke(): AdManager = owner.getViewModel(
        qualifier,
        state,
        ownerProducer,
        AdManager::class,
        parameters,
    )
}
