/*
 * Picks a topics provider from the SDK level and the ad-services extension version and wraps it in
 * a TopicsClient. Callers get null when no provider applies.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.topics

import android.content.Context
import android.os.Build

import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo as ExtensionVersions

import app.ads.topics.BaseTopicsProvider
import app.ads.topics.SimpleTopicsProvider
import app.ads.topics.ObservingTopicsProvider

abstract class TopicsManagerFactory {
    companion object {
        /**
         * Creates instance of topics manager. May return null if the device don't support the topics
         * API.
         */
        @JvmStatic
        fun createManager(context: Context): TopicsClient? {
            // Example: on API R or above, extension version 5 or higher gets
            // ObservingTopicsProvider, exactly 4 gets SimpleTopicsProvider, and 3 or lower gets
            // null. Any device below API R gets null.
            val topicsProvider: BaseTopicsProvider? = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && ExtensionVersions.version() >= 5 ->
                    ObservingTopicsProvider(context)

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && ExtensionVersions.version() == 4 ->
                    SimpleTopicsProvider(context)

                else -> null
            }
            return topicsProvider?.let { TopicsClient(it) }
        }
    }
}
