/*
 * Resolves a PhrasesViewModel for a fragment through the getViewModel extension, forwarding the
 * qualifier, optional state and parameter factories, and the owner factory captured at
 * construction.
 */
package app.phrases

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class FragmentViewModelProviderA(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val state: (() -> Bundle)?,
    val owner: () -> ViewModelOwner,
    val parameters: (() -> DefinitionParameters)?,
) : Lambda<PhrasesViewModel>(0), () -> PhrasesViewModel {
    /**
     * Scope comes from the owner lambda, for example FragmentOwnerLambda versus
     * ActivityOwnerLambda; null state or parameters are passed on unchanged.
     */
    override operator fun invoke(): PhrasesViewModel {
        return fragment.getViewModel(qualifier, state, owner, PhrasesViewModel::class, parameters)
    }
}
