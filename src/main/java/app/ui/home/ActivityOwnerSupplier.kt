package app.ui.home

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.KoinViewModelResolver

/**
 * Returns what KoinViewModelResolver.resolve gives for the fragment's host activity and
 * ViewModelOwner.Companion; requireActivity throws IllegalStateException if the fragment is not
 * attached.
 */
class ActivityOwnerSupplier(private val fragment: Fragment) : Function0<Any?> {

    override fun invoke() =
        fragment.requireActivity().let { activity ->
            KoinViewModelResolver.resolve(
                activity,
                "requireActivity()",
                fragment,
                ViewModelOwner.Companion,
                activity
            )
        }
}
