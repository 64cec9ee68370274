/*
 * Supplies a Koin ViewModelOwner backed by the fragment's host activity, so resolved view models
 * live in the activity's store.
 */
package app.screens

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityOwnerLambda(val instance: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        val activity = instance.requireActivity()
        return ViewModelOwner.from(activity, instance.requireActivity())
    }
}
