package app.callbacks

import app.ads2.LanguageRepository
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.ConversationModel

class SaveConversationAction(
    private val viewModel: ConversationViewModelFactory,
    private val conversation: ConversationModel
) {
    suspend fun execute() {
        // The repository must be a LanguageRepository. Any other DbRepository makes this cast
        // throw ClassCastException.
        val dao = (viewModel.dbRepository as LanguageRepository).dao
        dao.insertConversation(conversation)
    }
}
