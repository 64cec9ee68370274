/*
 * Each call returns a Koin view-model owner built from the fragment's host activity, so the
 * fragment must be attached.
 */
package app.screens

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityOwnerLambda2(val fragment: Fragment) : Function0<Any>
{
    override fun invoke() : Any
    {
        val activity = fragment.requireActivity()
        return ViewModelOwner.from(activity, activity)
    }
}
