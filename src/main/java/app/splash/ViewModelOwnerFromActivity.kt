package app.splash

import app.activity.BackPressedDispatcher
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * The same activity serves as both the ViewModel store owner and the saved-state owner.
 */
class ViewModelOwnerFromActivity(val owner: BackPressedDispatcher) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(owner, owner)
}
