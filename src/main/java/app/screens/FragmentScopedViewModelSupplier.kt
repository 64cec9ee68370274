/*
 * Resolves an AdManager for the fragment by handing the stored qualifier, state, owner and
 * parameter producers to getViewModel on each invocation.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.AdManager
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class FragmentScopedViewModelSupplier(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parametersProducer: (() -> DefinitionParameters)?
) : () -> AdManager {

    /**
     * The producers are passed along as functions and are not called here; the nullable ones may
     * be null and are passed unchanged.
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
