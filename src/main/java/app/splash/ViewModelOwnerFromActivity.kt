/*
 * Produces a Koin ViewModelOwner that uses the given activity as both its ViewModel store owner
 * and its saved-state owner.
 */
package app.splash

import androidx.activity.ComponentActivity as BackPressedDispatcher
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerFromActivity(val owner: BackPressedDispatcher) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(owner, owner)
}
