/*
 * Supplies Koin an owner built from the fragment itself, so view models live and die with that
 * fragment.
 */
package app.homeresult

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentOwnerLambda(val fragment: Fragment) : Function0<ViewModelOwner> {
        override operator fun invoke(): ViewModelOwner {
            return ViewModelOwner.from(fragment, fragment)
        }
    }
