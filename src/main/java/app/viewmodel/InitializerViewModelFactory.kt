package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Simple factory class that takes an arbitrary set of ViewModelInitializer and maps them to the
 * given class objects for ViewModel creation
 * @param initializers [ViewModelInitializer] call specifying [ViewModel] instances to be created
 * using this [Factory] with [Factory.create].
 */
public class InitializerViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : Factory {
    @Suppress("UNCHECKED_CAST")
    public override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The first initializer whose class exactly equals the requested one wins, so later
        // duplicates and subclasses never match. With no match the result is null and
        // requireNotNull throws IllegalArgumentException naming the class.
        val viewModel = initializers.find {
            it.clazz == modelClass.kotlin
        }?.initializer?.invoke(extras) as T?

        return requireNotNull(viewModel) {
            "No initializer set for given class ${modelClass.kotlin.qualifiedName}"
        }
    }
}
