package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.context.GlobalContext

/**
 * Logs an "ad_loaded" analytics event with the ad unit id, ad type and placement. Nothing is
 * logged while Koin or Firebase is not started.
 */
fun logAdLoaded(adId: String, adType: String, placement: String) {
    runCatching {
        val params = Bundle()
        params.putString("ad_unit_id", adId)
        params.putString("ad_type", adType)
        params.putString("placement", placement)
        FirebaseAnalytics.getInstance(GlobalContext.get().get<Context>()).logEvent("ad_loaded", params)
    }
}
