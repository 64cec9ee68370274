package app.ads5

import android.app.Activity
import com.google.android.ump.FormError
import logging.AppLogger

/**
 * Runs on the host activity after an ad or consent step answered; kind 7 is the splash's consent
 * failure, which is logged while the splash goes on without a consent form.
 */
class AdLoadCallback(private val kind: Int, private val result: Any?, private val owner: Any) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        if (kind == 7) {
            AppLogger.tag("ConsentForm").log("consent update failed: ${(result as? FormError)?.message}")
        }
    }
}
