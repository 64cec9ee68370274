/*
 * Lazy initializer that resolves FeedbackViewModel through Koin's root scope. It forwards the
 * optional qualifier, the state bundle supplier and the parameters, along with the owner supplier
 * that decides which ViewModelStore holds the instance.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.FeedbackViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class FeedbackViewModelLambda2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val function: (() -> Bundle)?,
    private val function1: () -> ViewModelOwner,
    private val function2: (() -> DefinitionParameters)?
) : () -> FeedbackViewModel {

    /**
     * The internal-API opt-in is needed because the code reads scopeRegistry directly.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): FeedbackViewModel {
        return fragment.getKoin().scopeRegistry.rootScope.getViewModel(
            qualifier,
            function,
            function1,
            FeedbackViewModel::class,
            function2
        )
    }
}
