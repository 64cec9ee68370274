/*
 * Supplies a Koin ViewModelOwner that is the fragment itself, acting as both its
 * ViewModelStoreOwner and saved-state owner.
 */
package app.phrases

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentOwnerLambda(val fragment: Fragment) : Lambda<ViewModelOwner>(0), () -> ViewModelOwner {
    override operator fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
