/*
 * Resolves its owner from the hosting activity, which ownerFrom receives as both first and last
 * argument, plus the fragment and the ViewModelOwner companion.
 */
package app.ui.languages

import androidx.fragment.app.Fragment
import view.pooling.KoinViewModelResolver
import org.koin.androidx.viewmodel.ViewModelOwner

// Produces a view model owner bound to the hosting activity.
class RequireActivityOwnerProducerB(
    private val fragment: Fragment
) : () -> Any? {
    override fun invoke(): Any? {
        // requireActivity fails with IllegalStateException before attachment or after detachment.
        val activity = fragment.requireActivity()
        return KoinViewModelResolver.ownerFrom(
            activity,
            "requireActivity()",
            fragment,
            ViewModelOwner.Companion,
            activity
        )
    }
}
