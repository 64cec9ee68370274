package app.ui.home

import android.os.Bundle
import app.ads3.SettingsViewModel
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Each invoke asks Koin's root scope for a SettingsViewModel, passing the qualifier, the optional
 * state bundle producer, the owner producer and the parameters through unchanged. Nothing is
 * cached here, so a caller wrapping it in a lazy delegate gets one lookup.
 */
class FragmentViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : Function0<SettingsViewModel> {

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): SettingsViewModel = fragment.getKoin().scopeRegistry.rootScope.getViewModel(
        qualifier,
        stateProducer,
        ownerProducer,
        SettingsViewModel::class,
        parameters
    )
}
