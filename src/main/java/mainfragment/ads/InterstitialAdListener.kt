package mainfragment.ads

import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Receives the translate interstitial the main screen requests when the text tab opens: kind 1 the
 * first one (type 1; later requests are the returning kind), any other kind the returning one
 * (type 6). A failed load (null) leaves the slot empty.
 */
class InterstitialAdListener(private val fragment: MainFragment, private val kind: Int) : (InterstitialAd?) -> Unit {
    override fun invoke(ad: InterstitialAd?) {
        val adManager = fragment.adsViewModel
        when (kind) {
            1 -> {
                adManager.interstitialLoading = false
                if (ad != null) {
                    adManager.interstitialAds[1] = ad
                    adManager.firstRequest = false
                }
            }
            else -> if (ad != null) adManager.interstitialAds[6] = ad
        }
    }
}
