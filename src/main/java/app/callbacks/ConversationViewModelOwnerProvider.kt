/*
 * Builds a ViewModelOwner from the hosting activity through KoinViewModelResolver; requireActivity
 * throws IllegalStateException when the fragment is not attached, so invoke only while attached.
 */
package app.callbacks

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.KoinViewModelResolver

class ConversationViewModelOwnerProvider(val fragment: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        val activity = fragment.requireActivity()
        return KoinViewModelResolver.resolve(
            activity,
            "requireActivity()",
            fragment,
            ViewModelOwner.Companion,
            activity
        )
    }
}
