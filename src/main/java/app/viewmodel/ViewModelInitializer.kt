package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 *  ViewModelInitializers describe how to create ViewModels.
 *  * @param clazz [KClass] referencing the class of the ViewModel that is initialized in the initializer block
 * @param initializer factory lambda or function used to create ViewModel associated with this class
 */
public class ViewModelInitializer<T : ViewModel>(
    public val clazz: KClass<T>,
    public val initializer: (CreationExtras) -> T
) {
    /**
     * Java-friendly overload that converts the Class to its KClass, because factory lookup
     * compares KClass values.
     */
    public constructor(clazz: Class<T>, initializer: (CreationExtras) -> T) : this(
        clazz.kotlin,
        initializer
    )
}
