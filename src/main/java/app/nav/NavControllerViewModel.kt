package app.nav

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavViewModelStoreProvider

/** Keeps a ViewModelStore per key and clears all of them when this view model is cleared. */
class NavControllerViewModel
    : ViewModel(), NavViewModelStoreProvider {

    val stores = mutableMapOf<String, ViewModelStore>()

    override fun getViewModelStore(backStackEntryId: String): ViewModelStore = stores.getOrPut(backStackEntryId) { ViewModelStore() }

    // Each store's clear() runs before the map is emptied. Clearing the map first would skip them.
    override fun onCleared() {
        for (store in stores.values) store.clear()
        stores.clear()
    }

    // Example: "NavControllerViewModel{1b6d3586} ViewModelStores (home, settings)", using the
    // identity hash in hex and the keys in map order.
    override fun toString(): String {
        val sb = StringBuilder("NavControllerViewModel{")
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append("} ViewModelStores (")
        val iter = stores.keys.iterator()
        while (iter.hasNext()) {
            sb.append(iter.next())
            if (iter.hasNext()) sb.append(", ")
        }
        sb.append(')')
        return sb.toString()
    }

    companion object {
        @JvmField
        val FACTORY: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
    }
}
