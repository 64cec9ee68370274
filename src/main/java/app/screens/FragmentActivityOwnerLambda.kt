/*
 * Builds a Koin ViewModelOwner from the fragment's host activity, scoping resolved view models to
 * that activity.
 */
package app.screens

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentActivityOwnerLambda(val instance: Fragment):Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        val activity = instance.requireActivity()
        return ViewModelOwner.from(activity, instance.requireActivity())
    }
}
