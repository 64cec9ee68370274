/*
 * Lazy initializer that resolves LanguageViewModel for the fragment through the view.pooling
 * getViewModel helper. It forwards the optional qualifier, state supplier and parameters, plus the
 * owner supplier that picks the ViewModelStore.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.LanguageViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class GalleryViewModelLambda(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val function: (() -> Bundle)?,
    private val function1: () -> ViewModelOwner,
    private val function2: (() -> DefinitionParameters)?
) : () -> LanguageViewModel {

    override fun invoke(): LanguageViewModel {
        return fragment.getViewModel(
            qualifier,
            function,
            function1,
            LanguageViewModel::class,
            function2
        )
    }
}
