/*
 * Supplies the fragment itself as Koin view model owner and registry, giving resolved view models
 * fragment scope.
 */
package app.phrases2

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerFactory(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return org.koin.androidx.viewmodel.ViewModelOwner.Companion.from(fragment, fragment)
    }
}
