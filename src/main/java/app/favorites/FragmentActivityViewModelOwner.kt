/*
 * Calls the resolver with the host activity passed twice, plus the fragment and the ViewModelOwner
 * companion, and returns its untyped result.
 */
package app.favorites

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.KoinViewModelResolver

/**
 * Resolves a ViewModelOwner for the fragment's host activity using the KoinViewModelResolver.
 */
class FragmentActivityViewModelOwner(val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? {
        val companion = ViewModelOwner.Companion
        // Must run while the fragment has an activity, or requireActivity throws.
        val activity = fragment.requireActivity()
        val viewModelOwner =
            KoinViewModelResolver.resolveOwner(activity, "requireActivity()", fragment, companion, activity)
        return viewModelOwner
    }
}
