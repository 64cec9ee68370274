package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory.Companion.VIEW_MODEL_KEY
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Returns [ViewModel] instances from a [ViewModelStore], creating them with a [Factory] when missing.
 * @param store [ViewModelStore] where the created ViewModels are to be stored
 * @param factory the factory to be used for instantiating new [ViewModel] instances
 * @param extras the default extras used by the factory to pass information
 */
public class ViewModelProvider(
    private val store: ViewModelStore,
    private val factory: Factory,
    private val extras: CreationExtras
) {

    /**
     * @param owner A [ViewModelStoreOwner] where the [ViewModelStore] is stored for
     * creating the [ViewModel] instance
     * @param factory A [Factory] that is called while creating new [ViewModel] instances
     * @param extras an instance of the [CreationExtras] with preset information used by the
     * [Factory] to create corresponding [ViewModel] instances
     */
    public constructor(
        owner: ViewModelStoreOwner,
        factory: Factory,
        extras: CreationExtras
    ) : this(owner.viewModelStore, factory, extras)

    @Suppress("UNCHECKED_CAST")
    public fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        val viewModelFromStore = store[key]

        // isInstance is false for null, so a missing key falls through to creation. A stored model
        // of another class under the same key is replaced.
        if (modelClass.isInstance(viewModelFromStore)) {
            (factory as? OnRequeryFactory)?.onRequery(viewModelFromStore!!)
            return viewModelFromStore as T
        } else {
            // The default extras are copied for each request and the key is added to the copy, so
            // the shared extras never gain VIEW_MODEL_KEY.
            val creationExtras = MutableCreationExtras(extras)
            creationExtras[VIEW_MODEL_KEY] = key
            // Falls back through older Factory overloads. A factory lacking the KClass or extras
            // variant throws AbstractMethodError, so the next older overload is tried.
            // The served lifecycle has no KClass overload, so the first try uses the Class one too.
            val viewModel = try {
                factory.create(modelClass.java, creationExtras)
            } catch (e: AbstractMethodError) {
                try {
                    factory.create(modelClass.java, creationExtras)
                } catch (e: AbstractMethodError) {
                    factory.create(modelClass.java)
                }
            }
            // Stores the new instance and clears the one it replaces
            store.put(key, viewModel)
            return viewModel as T
        }
    }
}
