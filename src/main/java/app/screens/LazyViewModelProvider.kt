/*
 * Resolves the LanguageViewModel for a fragment through the getViewModel extension. The qualifier,
 * saved-state producer, owner producer and parameters are passed through unchanged. The owner
 * producer is the only argument that cannot be null.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.LanguageViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LazyViewModelProvider(
    private val fragment: Fragment,
    private val vmQualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> LanguageViewModel {

    /**
     * Every invocation calls getViewModel again. Any reuse of one instance across calls comes from
     * that call or from the caller, such as a lazy delegate.
     */
    override fun invoke(): LanguageViewModel {
        return fragment.getViewModel(
            vmQualifier,
            stateProducer,
            ownerProducer,
            LanguageViewModel::class,
            parameters
        )
    }
}
