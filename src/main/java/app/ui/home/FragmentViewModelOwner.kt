/*
 * Builds a Koin view model owner in which the one fragment serves as both the view model store
 * owner and the saved-state registry owner.
 */
package app.ui.home

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelOwner(
    private val fragment: Fragment,
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(
            fragment,
            fragment,
        )
    }
}
