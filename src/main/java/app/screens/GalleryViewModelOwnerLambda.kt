/*
 * Makes the host activity the view model owner, so view models follow the activity's lifetime; the
 * fragment must be attached.
 */
package app.screens

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class GalleryViewModelOwnerLambda(private val fragment: Fragment) :
    () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        val activity = fragment.requireActivity()
        return ViewModelOwner.from(activity, activity)
    }
}
