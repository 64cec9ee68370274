/*
 * Builds a Koin view-model owner from the fragment's host activity, so resolved view models are
 * shared activity-wide.
 */
package app.homeresult

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityOwnerFactoryLambda(val fragment: Fragment) : Function0<ViewModelOwner> {
        override operator fun invoke(): ViewModelOwner {
            // requireActivity throws when the fragment is detached.
            return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
        }
    }
