/*
 * Wraps the User Messaging Platform consent flow for one activity. ConsentInformation comes from
 * Koin injection, and the request parameters are built lazily on first use, with debug builds
 * forcing a non-EEA debug geography. requestConsent sends a consent-info update only when
 * isNetworkAvailable reports a connection, passing AdLoaderListener and MultiTaskHandler as the
 * success and failure listeners. Without a connection, the callback gets a FormError with code 0
 * at once. isAdConsentGiven reports canRequestAds from the same injected ConsentInformation.
 */
package app.ads4

import android.app.Activity
import app.dispatch.MultiTaskHandler
import app.handlers.AdLoaderListener
import logging.AppLogger
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.almefen.translator.translate.all.languages.translator.app.BuildConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConsentManager(private val activity: Activity) : KoinComponent {
    private val consentInfo: ConsentInformation by inject()
    /**
     * The builder is cached rather than the built parameters, so build() runs on each request.
     */
    private val consentParams by lazy {
        val debugSettings = ConsentDebugSettings.Builder(activity)

        if (BuildConfig.DEBUG) {
            debugSettings.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA)
        }

        ConsentRequestParameters
            .Builder()
            .setConsentDebugSettings(debugSettings.build())
    }

    fun requestConsent(callBackOnConsent: (FormError?) -> Unit) {
        if (activity == null) {
            callBackOnConsent(FormError(0, "Activity Not Found"))
        } else {
            if (isNetworkAvailable(activity)) {
                consentInfo.requestConsentInfoUpdate(
                    activity,
                    consentParams.build(),
                    AdLoaderListener(this, callBackOnConsent, activity),
                    MultiTaskHandler(this, callBackOnConsent)
                )
            } else {
                callBackOnConsent(FormError(0, "Internet not available"))
            }
        }
    }

    fun isAdConsentGiven(): Boolean {
        AppLogger.d("AdConsentManager isAdConsentAlreadyGiven:${consentInfo.canRequestAds()}")
        return consentInfo.canRequestAds()
    }
}
