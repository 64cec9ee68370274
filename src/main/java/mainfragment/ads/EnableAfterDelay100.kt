/*
 * After a 100 ms pause, marks ads ready. A caller cancelled during the delay never sets the flag.
 */
package mainfragment.ads

import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment
import kotlinx.coroutines.delay

suspend fun enableAfterDelay100(fragment: MainFragment) {
    delay(100)
    fragment.sharedViewModel.adsReady.value = true
}
