/*
 * Holds ML Kit's shared RemoteModelManager, fetched when the holder is created.
 */
package app.translate

import com.google.mlkit.common.model.RemoteModelManager

class TranslatorModelHolder  {

    val modelManager: RemoteModelManager = RemoteModelManager.getInstance()
}
