/*
 * Returns the resolver's result as Any?, so a caller expecting a ViewModelOwner has to cast it;
 * nothing is cached between calls.
 */
package app.favorites

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.KoinViewModelResolver

/**
 * Resolves a ViewModelOwner for the fragment's host activity using the KoinViewModelResolver.
 */
class FragmentActivityOwner(val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? {
        val companion = ViewModelOwner.Companion
        // Throws IllegalStateException if the fragment is not attached to an activity yet.
        val activity = fragment.requireActivity()
        val viewModelOwner =
            KoinViewModelResolver.resolveOwner(activity, "requireActivity()", fragment, companion, activity)
        return viewModelOwner
    }
}
