/*
 * Gives the main screen its database repository; initialState is always 1.
 */
package mainfragment.ads

import androidx.lifecycle.ViewModel
import app.ads2.DbRepository

class MainViewModel(val dbRepository: DbRepository) : ViewModel() {
    val initialState = 1
}
