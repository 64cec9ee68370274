package app.ui.home

import android.os.Bundle
import app.ads3.LanguageViewModel
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Nothing is resolved until invoke, so this can back a lazy property declared before the fragment
 * is attached.
 */
class FragmentStateViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : Function0<LanguageViewModel> {

    /**
     * Each call goes back to Koin. The owner from ownerProducer decides which LanguageViewModel
     * instance is returned.
     */
    override fun invoke(): LanguageViewModel = fragment.getViewModel(
        qualifier,
        stateProducer,
        ownerProducer,
        LanguageViewModel::class,
        parameters
    )
}
