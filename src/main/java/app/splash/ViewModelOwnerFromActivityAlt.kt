/*
 * Works the same as ViewModelOwnerFromActivity: each call wraps the activity as both the ViewModel
 * store owner and the saved-state owner.
 */
package app.splash

import androidx.activity.ComponentActivity as BackPressedDispatcher
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerFromActivityAlt(val owner: BackPressedDispatcher) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(owner, owner)
}
