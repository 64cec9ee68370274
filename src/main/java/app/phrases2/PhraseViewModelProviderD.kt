/*
 * Deferred Koin lookup of the PhraseViewModel for the given fragment, passing along the stored
 * qualifier, state producer, owner producer and parameters when invoked. The owner producer
 * decides whether the instance lives in the fragment's or the activity's store.
 */
package app.phrases2

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PhraseViewModelProviderD(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> PhraseViewModel {
    override fun invoke(): PhraseViewModel {
        return fragment.getViewModel(
            qualifier,
            stateProducer,
            ownerProducer,
            PhraseViewModel::class,
            parameters
        )
    }
}
