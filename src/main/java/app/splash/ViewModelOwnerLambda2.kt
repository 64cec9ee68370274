/*
 * Produces a Koin ViewModelOwner with the one activity acting as store owner and state registry.
 */
package app.splash

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerLambda2(private val owner: ComponentActivity) : Function0<ViewModelOwner> {
    override fun invoke() = ViewModelOwner.from(owner, owner)
}
