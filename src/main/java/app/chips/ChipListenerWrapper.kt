package app.chips

import androidx.fragment.app.Fragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SettingFragment

/**
 * A listener bound to a screen; [kind] tells which: 3 the settings rating bar, 4 the links of the
 * splash terms text (UrlClickableSpan opens them from [fragment]).
 */
class ChipListenerWrapper(val fragment: Fragment, val kind: Int) : (Int) -> Unit {

    /**
     * The rating picked in the settings rate-us dialog (kind 3): as on the home tab, the dialog
     * closes and the store page opens, the app then counting as rated.
     */
    override fun invoke(rating: Int) {
        val settings = fragment as SettingFragment
        settings.rateDialog.dismiss()
        SettingFragment.openMarketPage(settings)
    }
}
