/*
 * Routes ad events for the phrases screen by caseIndex. Case 0 binds a loaded native ad once the
 * fragment is attached, case 1 stores the interstitial, and any other index shows interstitial
 * slot 2 or navigates back. The argument's type depends on the case, so each handler must be built
 * with the index that matches the event it receives.
 */
package app.phrases

import android.app.Activity
import navigation.NavigationHelper
import app.ads2.AdCounterStore
import app.screens.MultiInterstitialCallback
import app.ads4.runIfAttached
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.phrasesFragment.PhrasesFragment

class PhrasesEventHandler(
    private val fragment: PhrasesFragment,
    private val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (caseIndex) {
            0 -> {
                // Native ad load result
                val params = arg as Triple<*, *, *>
                // params.first chooses the placeholder template. params.third is the loaded ad and
                // may be null.
                val useTemplate = params.first as Boolean
                val nativeAd = params.third as NativeAd?
                fragment.runIfAttached(NativeAdBinder(fragment, useTemplate, nativeAd))
            }

            1 -> {
                // Interstitial ad load result
                val ad = arg as InterstitialAd?
                fragment.interstitialAd = ad
            }

            else -> {
                // Show the loaded interstitial, or leave the screen
                val activity = arg as Activity
                // Slot 2 is shown only to non-subscribers. Its full-screen callback is set before
                // show, so later events go to MultiInterstitialCallback with 4.
                if (fragment.adHelper.interstitialAds[2] != null && !fragment.subscriptionHelper.isSubscriberUser()) {
                    val ad = fragment.adHelper.interstitialAds[2] as InterstitialAd?
                    ad?.fullScreenContentCallback = MultiInterstitialCallback(fragment, 4)
                    (fragment.adHelper.interstitialAds[2] as InterstitialAd?)?.show(activity)
                } else {
                    // Without a usable ad, the screen is left at once and a stored flag records
                    // that the interstitial was not shown.
                    NavigationHelper.findNavController(fragment).popBackStack()
                    (fragment.subscriptionHelper.tinyDbRepository as AdCounterStore).tinyDB.preferences
                        .edit().putBoolean("phrases_interstitial_failed", true).apply()
                }
            }
        }
    }
}
