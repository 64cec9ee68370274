// Stands for ML Kit's start-up provider (MlKitInitProvider, brought by the ML Kit manifests that this build does not merge).
package stubs.translate

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext

/**
 * Initialises ML Kit with its common components and [TranslateModelRegistrar], once per process
 * (ML Kit's own provider refuses a second initialisation, which every Robolectric test after the first would make).
 * Declare it in the manifest as a provider; it serves no data.
 */
class MlKitStart : ContentProvider() {

    override fun onCreate(): Boolean {
        MlKitContext.initializeIfNeeded(context!!, listOf(CommonComponentRegistrar(), TranslateModelRegistrar()))
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
