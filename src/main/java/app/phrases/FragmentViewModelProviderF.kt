/*
 * Resolves an AdManager view model for a fragment via getViewModel, using the qualifier, optional
 * state, owner and parameter factories given at construction.
 */
package app.phrases

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.AdManager
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class FragmentViewModelProviderF(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val state: (() -> Bundle)?,
    val owner: () -> ViewModelOwner,
    val parameters: (() -> DefinitionParameters)?,
) : Lambda<AdManager>(0), () -> AdManager {
    /**
     * Which store holds the instance depends on the owner lambda, so an activity owner yields one
     * shared AdManager.
     */
    override operator fun invoke(): AdManager {
        return fragment.getViewModel(qualifier, state, owner, AdManager::class, parameters)
    }
}
