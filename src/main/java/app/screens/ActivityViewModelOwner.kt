/*
 * Supplies a Koin ViewModelOwner built from the fragment's host activity, used as both store and
 * state owner; requireActivity throws when detached.
 */
package app.screens

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityViewModelOwner(val fragment: Fragment) : kotlin.jvm.functions.Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        val activity = fragment.requireActivity()
        return ViewModelOwner.from(activity, activity)
    }
}
