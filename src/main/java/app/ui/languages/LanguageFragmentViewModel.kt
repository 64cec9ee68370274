package app.ui.languages

import androidx.lifecycle.ViewModel
import app.ads2.DbRepository
import app.ads2.ListenerHolder

/**
 * Holds only repositories; LoadOfflineLanguagesCoroutine requires dbRepository to be a
 * DbRepositoryImpl.
 */
class LanguageFragmentViewModel(
    val dbRepository: DbRepository,
    val offlineLanguagesRepository: ListenerHolder
) : ViewModel()
