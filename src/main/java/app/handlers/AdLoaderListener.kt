package app.handlers

import android.app.Activity
import app.ads4.ConsentDismissListener
import app.ads4.ConsentManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import logging.AppLogger

/**
 * Consent info updated: loads and shows the consent form when one is required; the callback gets
 * the form's error, or null once consent is settled.
 */
class AdLoaderListener(
    private val consentManager: ConsentManager,
    private val callBackOnConsent: (FormError?) -> Unit,
    private val activity: Activity
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        AppLogger.d("runAdConsentFromUser consent info updated, ads allowed: ${consentManager.isAdConsentGiven()}")
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentDismissListener(callBackOnConsent))
    }
}
