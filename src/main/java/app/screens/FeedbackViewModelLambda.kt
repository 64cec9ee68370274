/*
 * Defers the lookup of an AdManager through getViewModel, passing the stored qualifier, state,
 * owner and parameters suppliers on each invoke. The narrowed return type still satisfies () ->
 * Any.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.AdManager
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class FeedbackViewModelLambda(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : () -> Any {
    override fun invoke(): AdManager {
        return fragment.getViewModel(qualifier, state, owner, AdManager::class, parameters)
    }
}
