/*
 * A callback object that stores a loaded interstitial in the concrete ad repository: type 0 goes
 * into exitInterstitialAd and every other type into languageInterstitialAd. A null ad leaves the
 * stored slot as it was.
 */
package app.ads3

import app.ads2.AdManager as AdRepositoryImpl
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialCacheSetter(private val adManager: AdManager, private val type: Int) :
    (InterstitialAd?) -> Unit {
    override fun invoke(ad: InterstitialAd?) {
        when (type) {
            0 -> {
                ad?.let {
                    (adManager.adRepo as AdRepositoryImpl).exitInterstitialAd = it
                }
            }

            else -> {
                ad?.let {
                    (adManager.adRepo as AdRepositoryImpl).languageInterstitialAd = it
                }
            }
        }
    }
}
