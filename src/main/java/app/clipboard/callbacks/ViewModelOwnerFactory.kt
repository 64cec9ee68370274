package app.clipboard.callbacks

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Supplies the activity as its own view-model store owner and saved-state registry owner.
 */
class ViewModelOwnerFactory(private val owner: ComponentActivity) : Function0<ViewModelOwner> {
    /**
     * The activity fills both roles, so view models resolved through this owner live as long as
     * the activity, across configuration changes.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(owner, owner)
}
