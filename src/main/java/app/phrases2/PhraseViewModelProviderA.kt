/*
 * Deferred Koin lookup of a LanguageViewModel for the given fragment, holding qualifier,
 * saved-state producer, owner producer and parameters until invoked. The store that holds the
 * result depends on ownerProducer, for example the activity from an ActivityOwnerProvider or the
 * fragment from ViewModelOwnerFactory.
 */
package app.phrases2

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.LanguageViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PhraseViewModelProviderA(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> LanguageViewModel {
    override fun invoke(): LanguageViewModel {
        return fragment.getViewModel(
            qualifier,
            stateProducer,
            ownerProducer,
            LanguageViewModel::class,
            parameters
        )
    }
}
