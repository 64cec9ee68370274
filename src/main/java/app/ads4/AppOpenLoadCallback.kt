/*
 * Receives the result of an app open ad load. On either outcome it clears the shared static
 * isLoadingAd flag, and on success it also stores the ad and its load time in epoch milliseconds
 * on the manager.
 */
package app.ads4

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenLoadCallback(private val manager: AppOpenAdManager) :
    AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        AppOpenAdManager.isLoadingAd = false
        Log.d("CHECK_AD", "App Open Ad Loaded")
        manager.appOpenAd = ad
        manager.loadTime = Date().time
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AppOpenAdManager.isLoadingAd = false
    }
}
