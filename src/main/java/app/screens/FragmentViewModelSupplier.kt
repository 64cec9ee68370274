/*
 * Supplies an AdManager by calling getViewModel on the fragment with the qualifier and producers
 * fixed at construction time.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.AdManager
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class FragmentViewModelSupplier(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parametersProducer: (() -> DefinitionParameters)?
) : () -> AdManager {

    /**
     * The producers are forwarded without being invoked; the nullable ones pass through as null.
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
