/*
 * Returns a ViewModelOwner backed twice by the host activity; requireActivity throws
 * IllegalStateException when the fragment is not attached.
 */
package app.screens

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ActivityViewModelOwnerSupplier(private val fragment: Fragment) :
    () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(
            // ViewModel condiviso tra activity e fragment
            fragment.requireActivity(),
            fragment.requireActivity()
        )
}
