/*
 * Supplies Koin an owner from the host activity, scoping view models to the activity.
 */
package app.homeresult

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityOwnerLambda(val fragment: Fragment) : Function0<ViewModelOwner> {
        override operator fun invoke(): ViewModelOwner {
            // Call only while attached, or requireActivity throws.
            return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
        }
    }
