/*
 * Provides HomeViewModel on demand by passing the stored qualifier, state, owner and parameters to
 * getViewModel.
 */
package app.ui.gallery

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

public class FragmentViewModelLazy(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val state: (() -> Bundle)?,
    val owner: () -> ViewModelOwner,
    val parameters: ParametersDefinition?
) : Function0<HomeViewModel> {
    override fun invoke(): HomeViewModel {
        // Nothing is cached here, so each invoke calls getViewModel again. The owner lambda is
        // passed along unevaluated.
        return fragment.getViewModel(
            qualifier,
            state,
            owner,
            HomeViewModel::class,
            parameters
        )
    }
}
