/*
 * Produces a Koin ViewModelOwner from the fragment's host activity, so view models are kept at
 * activity scope.
 */
package app.screens

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerLambda(val instance: Fragment):  Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        val activity = instance.requireActivity()
        return ViewModelOwner.from(activity, instance.requireActivity())
    }

}
