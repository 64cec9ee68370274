/*
 * Paid-event listener that forwards each revenue value to logPaidEvent, tagged with the ad unit
 * id, ad type and placement it was built with. Every caseNo value leads to the same call.
 */
package app.ads4

import app.analytics.logPaidEvent
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class PaidEventLogger(
    val admobId: String,
    val adType: String,
    val placement: String,
    val caseNo: Int
) :
    OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        when (caseNo) {
            0 -> {
                logPaidEvent(admobId, adType, placement, value)
            }

            1 -> {
                logPaidEvent(admobId, adType, placement, value)
            }

            2 -> {
                logPaidEvent(admobId, adType, placement, value)
            }

            else -> {
                logPaidEvent(admobId, adType, placement, value)
            }
        }
    }
}
