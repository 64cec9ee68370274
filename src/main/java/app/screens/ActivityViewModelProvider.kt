/*
 * Builds a lambda that resolves a Koin view model through KoinViewModelResolver, passing the
 * fragment's activity as both source and owner.
 */
package app.screens

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.KoinViewModelResolver

class ActivityViewModelProvider(
    private val fragment: Fragment
) : () -> Any? {
    override fun invoke(): Any? {
        val companion = ViewModelOwner.Companion
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must only run after attachment.
        val activity = this@ActivityViewModelProvider.fragment.requireActivity()
        return KoinViewModelResolver.resolve(
            activity, "requireActivity()", this@ActivityViewModelProvider.fragment,
            companion, activity
        )
    }
}
