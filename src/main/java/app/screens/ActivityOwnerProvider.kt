/*
 * Returns a ViewModelOwner backed by the fragment's host activity, which serves as both store and
 * state registry.
 */
package app.screens

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(
            fragment.requireActivity(),
            fragment.requireActivity()
        )
}
