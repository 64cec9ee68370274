/*
 * Builds the Koin ViewModelOwner for a screen from a ViewModelStoreOwner and an optional
 * SavedStateRegistryOwner. resolveOwner, sharedOwner and ownerFrom pass every argument unchanged
 * to resolve, so all four return the same owner for the same inputs.
 */
package view.pooling

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/** The Koin view-model owner for a screen's host activity (store and saved state of [owner]). */
object KoinViewModelResolver {
    /**
     * Only owner and registry reach ViewModelOwner.from. A null registry is passed on as it is.
     */
    @JvmStatic
    fun resolve(owner: ViewModelStoreOwner, label: String, fragment: Fragment?, companion: ViewModelOwner.Companion, registry: SavedStateRegistryOwner?): ViewModelOwner =
        companion.from(owner, registry)

    /**
     * Same result as resolve for the same arguments.
     */
    @JvmStatic
    fun resolveOwner(owner: ViewModelStoreOwner, label: String, fragment: Fragment?, companion: ViewModelOwner.Companion, registry: SavedStateRegistryOwner?) =
        resolve(owner, label, fragment, companion, registry)

    /**
     * Same result as resolve for the same arguments.
     */
    @JvmStatic
    fun sharedOwner(owner: ViewModelStoreOwner, label: String, fragment: Fragment?, companion: ViewModelOwner.Companion, registry: SavedStateRegistryOwner?) =
        resolve(owner, label, fragment, companion, registry)

    /**
     * Same result as resolve for the same arguments.
     */
    @JvmStatic
    fun ownerFrom(owner: ViewModelStoreOwner, label: String, fragment: Fragment?, companion: ViewModelOwner.Companion, registry: SavedStateRegistryOwner?) =
        resolve(owner, label, fragment, companion, registry)
}
