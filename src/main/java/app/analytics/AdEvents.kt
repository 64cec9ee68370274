package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.gms.ads.AdValue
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

/** Logs a "paid_ad_impression" analytics event with the ad's value, currency and precision. */
fun logPaidEvent(adId: String, adType: String, placement: String, value: AdValue) {
    runCatching {
        val params = Bundle()
        params.putString("ad_unit_id", adId)
        params.putString("ad_type", adType)
        params.putString("placement", placement)
        params.putLong("value_micros", value.valueMicros)
        params.putString("currency", value.currencyCode)
        params.putInt("precision", value.precisionType)
        FirebaseAnalytics.getInstance(GlobalContext.get().get<Context>()).logEvent("paid_ad_impression", params)
    }
}
