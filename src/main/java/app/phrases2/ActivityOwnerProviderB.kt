/*
 * Lazily gives Koin the fragment's host activity as view model owner, so resolved view models
 * outlive the fragment.
 */
package app.phrases2

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityOwnerProviderB(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // Call only while the fragment is attached, since requireActivity throws otherwise.
        return org.koin.androidx.viewmodel.ViewModelOwner.Companion.from(
            fragment.requireActivity(),
            fragment.requireActivity()
        )
    }
}
