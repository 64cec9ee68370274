package app.translate

import models.ModelManager
import registry.ComponentRegistry

class TranslatorModelHolder  {

    val modelManager: ModelManager

    init {
        val type = ModelManager::class.java
        // The lookup runs while holding the ModelManager class lock.
        modelManager = synchronized(type) {
            ComponentRegistry.getInstance().get(type) as ModelManager
        }
    }
}
