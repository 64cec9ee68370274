/*
 * Each invoke resolves again from the current host activity and hands back an untyped Any? result.
 */
package app.favorites

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.KoinViewModelResolver

/**
 * Resolves a ViewModelOwner for the fragment's host activity using the KoinViewModelResolver.
 */
class FragmentActivityStoreOwner(val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? {
        val companion = ViewModelOwner.Companion
        // Fails with IllegalStateException when called before attachment or after detachment.
        val activity = fragment.requireActivity()
        val storeOwner =
            KoinViewModelResolver.resolveOwner(activity, "requireActivity()", fragment, companion, activity)
        return storeOwner
    }
}
