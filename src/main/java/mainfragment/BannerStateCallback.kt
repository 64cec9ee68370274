package mainfragment

import android.view.View
import app.ads4.AdLoadState
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment.Companion.hide
import com.google.android.gms.ads.AdView

/**
 * Shows the banner state on the main screen: a loaded banner goes into the banner slot, a failed
 * or offline one hides the slot, and a request in flight keeps the shimmer.
 */
class BannerStateCallback(private val fragment: MainFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value as Pair<*, *>?
        val content = fragment.binding?.content ?: return
        val state = value?.first as AdLoadState?
        val adView = value?.second as AdView?
        when (state) {
            AdLoadState.STATE_SUCCESS, AdLoadState.STATE_ALREADY_LOADED ->
                if (adView != null) fragment.showBannerAd(content.bannerLayout, adView)
            AdLoadState.STATE_FAILED, AdLoadState.STATE_NO_INTERNET -> {
                content.bannerShimmer.hide()
                content.bannerHolder.visibility = View.GONE
            }
            else -> {}
        }
    }
}
