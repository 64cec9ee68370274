/*
 * Lazily resolves an AdManager view model through Koin for the given fragment, forwarding the
 * stored qualifier, saved-state producer, owner producer and parameters on each call. Passing an
 * activity owner producer rather than the fragment one changes which store keeps the instance.
 */
package app.phrases2

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.AdManager
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PhraseViewModelProviderB(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> AdManager {
    override fun invoke(): AdManager {
        return fragment.getViewModel(
            qualifier,
            stateProducer,
            ownerProducer,
            AdManager::class,
            parameters
        )
    }
}
