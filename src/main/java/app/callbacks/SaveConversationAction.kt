package app.callbacks

import androidx.room.CoroutinesRoom
import app.ads2.LanguageRepository
import app.data.dao.ConversationWriteTask
import app.data.dao.TranslationDaoImpl
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.ConversationModel

class SaveConversationAction(
    private val viewModel: ConversationViewModelFactory,
    private val conversation: ConversationModel
) {
    suspend fun execute() {
        // The repository must be a LanguageRepository over TranslationDaoImpl. Any other
        // DbRepository makes these casts throw ClassCastException.
        val dao = (viewModel.dbRepository as LanguageRepository).appDao as TranslationDaoImpl
        CoroutinesRoom.execute(dao.database, true, ConversationWriteTask(dao, conversation, 0))
    }
}
