package app.homeresult

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.AdManager
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FragmentViewModelLambda(
        val fragment: Fragment,
        val qualifier: Qualifier?,
        val state: (() -> Bundle)?,
        val owner: () -> ViewModelOwner,
        val parameters: ParametersDefinition?
    ) : Function0<AdManager> {
        /**
         * Resolves AdManager through Koin on each call; owner decides its lifetime, so
         * activity-scoped owners must run while the fragment is attached.
         */
        override operator fun invoke(): AdManager {
            return fragment.getViewModel(
                qualifier = qualifier,
                state,
                owner,
                AdManager::class,
                parameters
            )
        }
    }
