/*
 * Resolves a ViewModelOwner in which the host activity supplies both the ViewModel store and the
 * saved-state registry.
 */
package app.screens

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityOwnerResolver(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(
            fragment.requireActivity(),
            fragment.requireActivity()
        )
}
