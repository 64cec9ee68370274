/*
 * Builds a Koin ViewModelOwner from the fragment's host activity on each call; requireActivity
 * throws if the fragment is detached.
 */
package app.ui.languages

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityViewModelOwnerProvider(private val fragment: Fragment) : () -> Any?{
    override fun invoke(): Any? {
        val activity = fragment.requireActivity()
        val owner = ViewModelOwner.from(activity, activity)
        return owner
    }
}
