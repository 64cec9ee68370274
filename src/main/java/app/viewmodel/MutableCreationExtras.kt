package app.viewmodel

/**
 * MutableCreationExtras for storage of extra information required for ViewModel creation
 * @param initialExtras Initial data to put inside data
 */
public class MutableCreationExtras(
    initialExtras: CreationExtras = EmptyCreationExtras
) : CreationExtras() {

    init {
        // Starts from every entry of the initial extras; later set calls can override them.
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? {
        return map[key] as T?
    }

    public operator fun <T> set(key: Key<T>, t: T) {
        map[key] = t
    }
}
