/*
 * Handles the settings screen's callbacks, with a branch chosen by the type fixed at construction.
 * An AdInfo result is bound through runIfAttached with its loading flag and ad. The service switch
 * is synced from preferences. Three types navigate to the favorite, help and recent destinations.
 * Any other type applies a string tag in a main-thread coroutine.
 */
package app.screens

import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.almefen.translator.translate.all.languages.translator.app.R
import app.ads4.runIfAttached
import databinding.SettingBinding
import app.models.AdInfo
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SettingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import coroutines.CoroutineLauncher

class SettingFragmentHandler(private val fragment: SettingFragment, private val type: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val result = p1 as AdInfo
                val isLoading = result.first
                val ad = result.third
                fragment.runIfAttached(
                    SettingNativeAdCallback(
                        fragment,
                        isLoading,
                        ad
                    )
                )
            }

            1 -> {
                val binding = fragment.binding as? SettingBinding
                binding?.itemSwitch?.apply {
                    this.isChecked = fragment.preferences.getServiceSwitchHighDao()
                }
            }

            2 -> {
                fragment.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_settingFragment_to_favoriteFragment))
            }

            3 -> {
                fragment.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_settingFragment_to_helpSupportFragment))

            }

            // Both shared flags are set before navigate is called.
            4 -> {
                SettingFragment.marketOpened = true
                CoroutineLauncher.recentRequested = true
                fragment.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_settingFragment_to_recentFragment))

            }

            else -> {
                // A null tag returns without launching anything. lifecycleScope cancels the
                // coroutine when the fragment's lifecycle is destroyed.
                val tag = p1 as String? ?: return
                fragment.lifecycleScope.launch(Dispatchers.Main, block = SettingsApplyContinuation(fragment, tag, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
