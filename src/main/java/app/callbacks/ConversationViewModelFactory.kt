/*
 * ViewModel that carries a DbRepository for other classes to reach.
 */
package app.callbacks

import androidx.lifecycle.ViewModel
import app.ads2.DbRepository

class ConversationViewModelFactory(
    val dbRepository: DbRepository
) : ViewModel()
