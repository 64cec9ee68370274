package callbacks

import androidx.lifecycle.lifecycleScope
import app.screens.PremiumNavigateHome
import app.screens.PremiumRestoreContinuation
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.PremiumFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One-argument callback whose [kind] picks what the value means for [target].
 * 1: a language-identification tag for a (String) -> Unit; ML Kit's "und" becomes
 *    "undetermined language", which the receivers skip.
 * 8: the purchase state for a PremiumFragment; once true the premium screen is left, to
 *    HomeActivity from the splash host, otherwise up the nav stack.
 */
class BooleanCallback(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val callback = target as (String) -> Unit
                val languageCode = value as String
                callback(if (languageCode == "und") "undetermined language" else languageCode)
            }
            8 -> {
                val fragment = target as PremiumFragment
                if (value as Boolean) {
                    val leave = if (fragment.activity is SplashActivity) {
                        PremiumNavigateHome(fragment, null)
                    } else {
                        PremiumRestoreContinuation(fragment, null)
                    }
                    fragment.lifecycleScope.launch(block = leave as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }
}
