/*
 * Resolves a LanguageViewModel for a fragment via getViewModel, forwarding the qualifier, optional
 * saved-state factory, owner factory and optional parameter factory captured at construction.
 */
package app.phrases

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.LanguageViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class FragmentViewModelProviderS(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val state: (() -> Bundle)?,
    val owner: () -> ViewModelOwner,
    val parameters: (() -> DefinitionParameters)?,
) : Lambda<LanguageViewModel>(0), () -> LanguageViewModel {
    /**
     * The owner lambda fixes the scope; passing an activity-based owner shares one
     * LanguageViewModel among that activity's fragments.
     */
    override operator fun invoke(): LanguageViewModel {
        return fragment.getViewModel(qualifier, state, owner, LanguageViewModel::class, parameters)
    }
}
