package app.ui.languages

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

// Produces a view model owner bound to the fragment itself.
class FragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Any? {
    override fun invoke(): Any {
        // View models resolved with this owner are cleared with the fragment, not the activity.
        return ViewModelOwner.from(fragment, fragment)
    }
}
