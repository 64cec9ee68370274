package app.screens

import android.provider.Settings
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SettingFragment
import databinding.SettingBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The overlay permission's answer on API 26, where canDrawOverlays still reports the old state
 * right after the user comes back from the settings screen: it waits a moment, then starts the
 * clipboard service when the permission was given, or turns the switch back off.
 */
class OverlayPermissionChecker(
    private val fragment: SettingFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        if (Settings.canDrawOverlays(fragment.context)) {
            fragment.enableOverlay()
        } else {
            (fragment.binding as SettingBinding?)?.itemSwitch?.isChecked = false
        }
    }
}
