/*
 * Looks up the LanguageViewModel afresh on each invoke by passing the stored qualifier, the three
 * producers and the LanguageViewModel class to getViewModel.
 */
package app.ui.languages

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.LanguageViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Resolves the LanguageViewModel for the fragment through Koin.
class FragmentScopedViewModelA(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: (() -> Bundle)?,
    private val extrasProducer: () -> ViewModelOwner,
    private val parametersProducer: (() -> DefinitionParameters)?
) : () -> Any? {
    override fun invoke(): Any {
        // Despite its name, ownerProducer yields a Bundle, while extrasProducer yields the
        // ViewModelOwner; both are forwarded positionally in this order.
        return fragment.getViewModel<LanguageViewModel>(
            qualifier,
            ownerProducer,
            extrasProducer,
            LanguageViewModel::class,
            parametersProducer
        )
    }
}
