/*
 * Looks up an AdManager view model through the fragment's getViewModel, forwarding every stored
 * argument as is together with AdManager::class. The lookup repeats on each invoke, and its result
 * is typed nullable.
 */
package app.callbacks

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.AdManager
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class LanguageViewModelProvider(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val stateProducer: Function0<Bundle>?,
    val ownerProducer: Function0<ViewModelOwner>,
    val parameters: Function0<DefinitionParameters>?
) : Function0<AdManager?> {
    override fun invoke(): AdManager? {
        return fragment.getViewModel<AdManager>(qualifier, stateProducer, ownerProducer, AdManager::class, parameters)
    }
}
