/*
 * Returns a Koin ViewModelOwner built from the host activity, not the fragment, so view models are
 * activity-scoped.
 */
package app.screens

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentOwnerLambda(val instance: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        val activity = instance.requireActivity()
        return ViewModelOwner.from(activity, instance.requireActivity())
    }
}
