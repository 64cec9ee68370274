/*
 * Resolves a ConversationViewModelFactory for the fragment through getViewModel, handing over the
 * stored qualifier, the optional state and parameter producers, and the required owner producer
 * unchanged. Each invoke performs a new lookup, and the result type is nullable.
 */
package app.callbacks

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class ConversationModelProvider(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val stateProducer: Function0<Bundle>?,
    val ownerProducer: Function0<ViewModelOwner>,
    val parameters: Function0<DefinitionParameters>?
) : Function0<ConversationViewModelFactory?> {
    override fun invoke(): ConversationViewModelFactory? {
        return fragment.getViewModel<ConversationViewModelFactory>(
            qualifier,
            stateProducer,
            ownerProducer,
            ConversationViewModelFactory::class,
            parameters
        )
    }
}
