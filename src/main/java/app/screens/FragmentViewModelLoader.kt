/*
 * Loads an AdManager through getViewModel on the fragment, passing along the qualifier and the
 * state, owner and parameter producers given at construction.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.AdManager
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class FragmentViewModelLoader(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parametersProducer: (() -> DefinitionParameters)?
) : () -> AdManager {

    /**
     * The producers are passed uncalled, and optional ones that are null are forwarded unchanged.
     */
    override fun invoke(): AdManager {
        return fragment.getViewModel(
            qualifier = qualifier,
            state = stateProducer,
            owner = ownerProducer,
            clazz = AdManager::class,
            parameters = parametersProducer
        )
    }
}
