/*
 * Supplies the fragment's hosting activity as the view model owner. requireActivity throws
 * IllegalStateException when the fragment is not attached, and otherwise the activity is passed to
 * KoinViewModelResolver.resolveOwner together with the ViewModelOwner companion.
 */
package app.screens

import androidx.fragment.app.Fragment
import view.pooling.KoinViewModelResolver
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentActivityOwner(val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? {
        val ownerCompanion = ViewModelOwner
        val activity = fragment.requireActivity()
        return KoinViewModelResolver.resolveOwner(
            activity, "requireActivity()", fragment,
            ownerCompanion,
            activity
        )
    }
}
