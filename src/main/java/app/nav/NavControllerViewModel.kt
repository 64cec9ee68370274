package app.nav

import W0.p0_2
import androidx.lifecycle.E0_2
import androidx.lifecycle.s0_2
import app.lifecycle.ViewModelFactory

/** Keeps a ViewModelStore per key and clears all of them when this view model is cleared. */
class NavControllerViewModel
    : s0_2(), p0_2 {

    val stores = mutableMapOf<String, E0_2>()

    // Each store's a() runs before the map is emptied. Clearing the map first would skip them.
    override fun onCleared() {
        for (store in stores.values) store.a()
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
        val FACTORY: ViewModelFactory = ViewModelFactory(1)
    }
}
