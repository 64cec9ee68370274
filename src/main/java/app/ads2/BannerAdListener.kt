/*
 * Routes AdMob banner load events by kind. Kind 0 treats target as a Context and payload as a
 * BannerAdContainer; it clears AdRequestState.isLoading on either outcome and empties the
 * container's LiveData only on failure. Any other kind treats target as a LanguageResultLambda and
 * reports STATE_FAILED with null, or STATE_SUCCESS with the payload AdView. The casts run only
 * when an event arrives, so mismatched arguments fail then with ClassCastException rather than at
 * construction.
 */
package app.ads2

import android.content.Context
import android.util.Log
import app.ads4.AdLoadState
import app.ads4.dismissMessage
import app.clipboard.callbacks.LanguageResultLambda
import logging.AppLogger
import app.ads1.AdRequestState
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Listener for the camera native ad and for banner ads.
 */
class BannerAdListener(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (kind) {
            0 -> {
                val ctx = target as Context
                dismissMessage(ctx, "camera Native Failed")
                AppLogger.logger.d("adMobAppLog: camera native Ad AdFailedToLoad")

                val container = payload as BannerAdContainer
                AdRequestState.isLoading = false
                // Setting value rather than posting it requires this callback to run on the main
                // thread.
                container.adLiveData.value = null
            }
            else -> {
                super.onAdFailedToLoad(loadAdError)
                val cb = target as LanguageResultLambda
                cb.invoke(AdLoadState.STATE_FAILED, null)
                Log.d("showBannerAdLog", "message : ${loadAdError.message}")
            }
        }
    }

    override fun onAdLoaded() {
        when (kind) {
            0 -> {
                super.onAdLoaded()
                val ctx = target as Context
                dismissMessage(ctx, "camera Native loaded")
                AppLogger.logger.d("adMobAppLog: camera native Ad loaded")
                AdRequestState.isLoading = false
            }
            else -> {
                val cb = target as LanguageResultLambda
                cb.invoke(AdLoadState.STATE_SUCCESS, payload as AdView)
            }
        }
    }
}
