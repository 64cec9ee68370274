package app.phrases

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner
<<<<<<< HEAD
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.scope.getViewModel
=======
import view.pooling.getViewModel
>>>>>>> koin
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
     * Each call resolves PhrasesViewModel through Koin. With the same owner, repeated calls return
     * the instance already held in that owner's store.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override operator fun invoke(): PhrasesViewModel {
        return fragment.getKoin().scopeRegistry.rootScope.getViewModel(qualifier, state, owner, PhrasesViewModel::class, parameters)
    }
}
