package app.ui.gallery

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
<<<<<<< HEAD
import org.koin.androidx.viewmodel.scope.getViewModel
=======
import view.pooling.getViewModel
>>>>>>> koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Same as GalleryViewModelLazy, but resolves HomeViewModel; the scope comes from the owner lambda.
 */
public class FragmentViewModelLazy(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val state: (() -> Bundle)?,
    val owner: () -> ViewModelOwner,
    val parameters: ParametersDefinition?
) : Function0<HomeViewModel> {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): HomeViewModel {
        return fragment.getKoin().scopeRegistry.rootScope.getViewModel(
            qualifier,
            state,
            owner,
            HomeViewModel::class,
            parameters
        )
    }
}
