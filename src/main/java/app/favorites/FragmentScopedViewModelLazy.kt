package app.favorites

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.ads3.LanguageViewModel

/**
 * Resolves a LanguageViewModel instance using Koin's dependency injection for the specified fragment.
 *
 * Passes the qualifier and the three given definitions on to Koin's getViewModel.
 */
class FragmentScopedViewModelLazy(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val parameters: (() -> Bundle)?,
    val storeProducer: () -> ViewModelOwner,
    val extrasProducer: ParametersDefinition?
) : () -> LanguageViewModel {
    /**
     * No instance is kept here, so every call goes through getViewModel. The arguments are passed
     * unchanged in the order qualifier, parameters, store producer, class, extras.
     */
    override fun invoke(): LanguageViewModel {
        val viewModelClass = LanguageViewModel::class
        return fragment.getViewModel(
            qualifier,
            parameters,
            storeProducer,
            viewModelClass,
            extrasProducer
        )
    }
}
