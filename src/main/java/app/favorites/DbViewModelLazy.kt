package app.favorites

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves a DbRepositoryViewModel instance using Koin's dependency injection for the specified fragment.
 *
 * Passes the qualifier and the three given definitions on to Koin's getViewModel.
 */
class DbViewModelLazy(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val parameters: (() -> Bundle)?,
    val storeProducer: () -> ViewModelOwner,
    val extrasProducer: ParametersDefinition?
) : () -> DbRepositoryViewModel {
    /**
     * Every call goes through getViewModel, since nothing is kept here. The arguments are passed
     * unchanged in the order qualifier, parameters, store producer, class, extras.
     */
    override fun invoke(): DbRepositoryViewModel {
        val viewModelClass = DbRepositoryViewModel::class
        return fragment.getViewModel(
            qualifier,
            parameters,
            storeProducer,
            viewModelClass,
            extrasProducer
        )
    }
}
