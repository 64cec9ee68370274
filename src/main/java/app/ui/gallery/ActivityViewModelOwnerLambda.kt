/*
 * Supplies a ViewModelOwner that is built from the fragment's host activity.
 */
package app.ui.gallery

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.KoinViewModelResolver

class ActivityViewModelOwnerLambda(val fragment: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        // The activity is looked up on each call, and requireActivity throws if the fragment is
        // not attached.
        val requireActivity = fragment.requireActivity()
        return KoinViewModelResolver.sharedOwner(requireActivity, "requireActivity()", fragment, ViewModelOwner.Companion, requireActivity)
    }
}
