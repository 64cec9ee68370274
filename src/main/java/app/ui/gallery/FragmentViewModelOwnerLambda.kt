/*
 * Supplies a ViewModelOwner tied to the fragment itself.
 */
package app.ui.gallery

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelOwnerLambda(val fragment: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        // The same fragment is passed for both arguments.
        return ViewModelOwner.from(fragment,fragment)
    }
}
