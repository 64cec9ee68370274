package app.ui.home

import android.os.Bundle
import app.ads3.SettingsViewModel
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Nothing is resolved until invoke, so this can back a lazy property declared before the fragment
 * is attached.
 */
class FragmentViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : Function0<SettingsViewModel> {

    /**
     * Each call goes back to Koin. The owner from ownerProducer decides which SettingsViewModel
     * instance is returned.
     */
    override fun invoke(): SettingsViewModel = fragment.getViewModel(
        qualifier,
        stateProducer,
        ownerProducer,
        SettingsViewModel::class,
        parameters
    )
}
