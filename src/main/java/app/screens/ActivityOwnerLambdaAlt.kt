/*
 * On invoke, uses the fragment's host activity as both store owner and state registry of a
 * ViewModelOwner.
 */
package app.screens

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityOwnerLambdaAlt(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any {
        return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
    }
}
