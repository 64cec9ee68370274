// Stands for ML Kit translate's model manager behind RemoteModelManager: a "download" records the language in a file under the app's files dir.
package stubs.translate

import android.app.ActivityThread
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.inject.Provider
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager.RemoteModelManagerRegistration
import com.google.mlkit.common.sdkinternal.model.RemoteModelManagerInterface
import com.google.mlkit.nl.translate.TranslateRemoteModel
import java.io.File

/**
 * Downloaded translate models, one language code a line in files/mlkit_translate_models.txt of the
 * running application (so each Robolectric test starts with none). English is built in, as in ML Kit:
 * always reported, never deleted.
 */
object TranslateModels : RemoteModelManagerInterface<TranslateRemoteModel> {

    private const val BUILT_IN = "en"

    private fun file(): File = File(ActivityThread.currentApplication().filesDir, "mlkit_translate_models.txt")

    @Synchronized
    private fun read(): MutableSet<String> {
        val f = file()
        val set = linkedSetOf(BUILT_IN)
        if (f.exists()) f.readLines().map { it.trim() }.filterTo(set) { it.isNotEmpty() }
        return set
    }

    @Synchronized
    private fun write(languages: Set<String>) {
        val f = file()
        f.parentFile?.mkdirs()
        f.writeText(languages.filter { it != BUILT_IN }.joinToString("") { "$it\n" })
    }

    private fun language(model: TranslateRemoteModel): String = checkNotNull(model.modelName)

    private fun <T> task(block: () -> T): Task<T> = try {
        Tasks.forResult(block())
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    private fun done(block: () -> Unit): Task<Void> = try {
        block()
        Tasks.forResult<Void>(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    override fun download(model: TranslateRemoteModel, conditions: DownloadConditions): Task<Void> =
        done { write(read() + language(model)) }

    override fun deleteDownloadedModel(model: TranslateRemoteModel): Task<Void> =
        done { write(read() - language(model)) }

    override fun isModelDownloaded(model: TranslateRemoteModel): Task<Boolean> =
        task { language(model) in read() }

    override fun getDownloadedModels(): Task<Set<TranslateRemoteModel>> =
        task { read().map { TranslateRemoteModel.Builder(it).build() }.toSet() }
}

/** Registers [TranslateModels] for TranslateRemoteModel with ML Kit's (real) RemoteModelManager. */
class TranslateModelRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.intoSet(
            RemoteModelManagerRegistration(TranslateRemoteModel::class.java, Provider { TranslateModels }),
            RemoteModelManagerRegistration::class.java
        )
    )
}
