/*
 * Resolves a LanguageViewModel for the fragment through getViewModel. The qualifier, state
 * supplier, owner supplier and parameters pass through unchanged.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.LanguageViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class SplashViewModelProvider(
    val instance: Fragment,
    val qualifier: Qualifier?,
    val state: (() -> Bundle)?,
    val owner: () -> ViewModelOwner,
    val parameters: (() -> DefinitionParameters)?
) : Function0<LanguageViewModel> {
    /**
     * The owner lambda decides which store holds the instance. An activity-backed owner shares it
     * across fragments.
     */
    override fun invoke(): LanguageViewModel {
        return instance.getViewModel(
            qualifier,
            state,
            owner,
            LanguageViewModel::class,
            parameters
        )
    }
}
