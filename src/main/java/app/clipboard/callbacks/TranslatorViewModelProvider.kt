/*
 * Resolves a TranslationViewModel for the activity through the getViewModel helper, passing the
 * stored qualifier, state, owner and parameter producers on unchanged.
 */
package app.clipboard.callbacks

import android.os.Bundle
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/** Resolves the activity's [TranslationViewModel] through Koin. */
class TranslatorViewModelProvider(
    private val owner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val stateProducer: Function0<Bundle>?,
    private val ownerProducer: Function0<ViewModelOwner>,
    private val parametersProducer: Function0<DefinitionParameters>?,
) : Function0<TranslationViewModel> {
    /**
     * Nullable producers are passed as given; only ownerProducer is required.
     */
    override fun invoke(): TranslationViewModel = owner.getViewModel(qualifier, stateProducer, ownerProducer, TranslationViewModel::class, parametersProducer)
}
