/*
 * Gives Koin the host activity as view-model owner, so fragments of one activity share instances.
 */
package app.homeresult

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityOwnerProviderLambda(val fragment: Fragment) : Function0<ViewModelOwner> {
        override operator fun invoke(): ViewModelOwner {
            // Needs an attached fragment, since requireActivity throws otherwise.
            return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
        }
    }
