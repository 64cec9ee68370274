/*
 * Supplies a Koin ViewModelOwner taken from the fragment's host activity, sharing view models
 * across that activity's fragments.
 */
package app.phrases

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityScopeOwnerLambda(val requiredActivity: Fragment) : Lambda<ViewModelOwner>(0), () -> ViewModelOwner {
    override operator fun invoke(): ViewModelOwner {
        // The activity serves as both store owner and state registry owner; throws when the
        // fragment is detached.
        return ViewModelOwner.from(requiredActivity.requireActivity(), requiredActivity.requireActivity())
    }
}
