/*
 * Builds a ViewModelOwner from the fragment's host activity on each call; requireActivity throws
 * if the fragment is detached.
 */
package app.phrases

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityViewModelOwnerProvider(
    private val fragment: Fragment
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner =
        fragment.requireActivity().run {
            ViewModelOwner.from(this, fragment)
        }
}
