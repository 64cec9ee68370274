/*
 * Provides LanguageViewModel on demand through getViewModel, forwarding the stored qualifier,
 * state, owner and parameters unchanged.
 */
package app.ui.gallery

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.ads3.LanguageViewModel

public class GalleryViewModelLazy(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val state: (() -> Bundle)?,
    val owner: () -> ViewModelOwner,
    val parameters: ParametersDefinition?
) : Function0<LanguageViewModel> {
    override fun invoke(): LanguageViewModel {
        // No result is kept here, so each invoke asks getViewModel again with LanguageViewModel as
        // the requested class.
        return fragment.getViewModel(
            qualifier,
            state,
            owner,
            LanguageViewModel::class,
            parameters
        )
    }
}
