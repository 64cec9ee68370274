@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * MutableCreationExtras for storage of extra information required for ViewModel creation
 * @param initialExtras Initial data to put inside data
 */
public class MutableCreationExtras(
    initialExtras: CreationExtras = EmptyCreationExtras
) : CreationExtras() {

    init {
        // Starts from every entry of the initial extras; later set calls can override them.
        super.map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? {
        return super.map[key] as T?
    }

    public operator fun <T> set(key: Key<T>, t: T) {
        super.map[key] = t
    }
}
