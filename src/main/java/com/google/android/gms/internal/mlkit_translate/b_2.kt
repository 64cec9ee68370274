package com.google.android.gms.internal.mlkit_translate

import androidx.fragment.app.Fragment
import app.ads4.logAnalyticsEvent

/** The analytics call in its shrunk form: logEvent(fragment, check message, event, description) logs the event from the fragment's context. */
object b_2 {
    fun logEvent(fragment: Fragment, message: String, eventName: String, eventDescription: String) =
        fragment.requireContext().logAnalyticsEvent(eventName, eventDescription)
}
