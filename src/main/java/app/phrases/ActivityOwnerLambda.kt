/*
 * Supplies a Koin ViewModelOwner built from the fragment's host activity, so view models resolved
 * through it live at activity scope.
 */
package app.phrases

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityOwnerLambda(val requiredActivity: Fragment) : Lambda<ViewModelOwner>(0), () -> ViewModelOwner {
    override operator fun invoke(): ViewModelOwner {
        // requireActivity throws if the fragment is not attached, so invoke only while attached.
        return ViewModelOwner.from(requiredActivity.requireActivity(), requiredActivity.requireActivity())
    }
}
