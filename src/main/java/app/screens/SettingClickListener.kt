/*
 * Handles clicks on the settings screen, and type chooses the action. Any nonzero type dismisses
 * the rate dialog. Type 0 stores AdInfo(false, true, null) in native ad slot 5, then navigates up
 * only when isNotDebounced returns true.
 */
package app.screens

import android.view.View
import app.models.AdInfo
import app.ads4.isNotDebounced
import navigation.NavigationHelper
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SettingFragment

class SettingClickListener(val fragment: SettingFragment, val type: Int) : View.OnClickListener {
    override fun onClick(p0: View) {
        when {
            type != 0 -> {
                fragment.rateDialog.dismiss()
            }
            else -> {
                fragment.historyManager.nativeAds[5] = AdInfo(false, true, null)
                if (isNotDebounced()) {
                    NavigationHelper.findNavController(fragment).navigateUp()
                }
            }
        }
    }
}
