/*
 * Lazy initializer that resolves OfflineViewModel for the fragment through the view.pooling
 * getViewModel helper. It passes along the optional qualifier, state supplier and parameters, and
 * the owner supplier that picks the ViewModelStore.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.languages.LanguageFragmentViewModel as OfflineViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class OfflineViewModelLambda(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val function: (() -> Bundle)?,
    private val function1: () -> ViewModelOwner,
    private val function2: (() -> DefinitionParameters)?
) : () -> OfflineViewModel {
    override fun invoke(): OfflineViewModel =
        fragment.getViewModel(
            qualifier,
            function,
            function1,
            OfflineViewModel::class,
            function2
        )
}
