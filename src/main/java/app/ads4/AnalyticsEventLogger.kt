/*
 * Logs one analytics event per call to f: the Bundle holds message under the key param, and the
 * event itself is also named param.
 */
package app.ads4

import logging.EventLoggerBase
import android.os.Bundle
import app.ads2.AppRepository
import app.ads2.AppRepositoryImpl
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AnalyticsEventLogger : EventLoggerBase(), KoinComponent {
    private val appRepository = inject<AppRepository>()

    override fun f(param: String?, message: String) {
        try {
            val params = Bundle()
            if (param == null) return
            params.putString(param, message)
            // Only an AppRepositoryImpl has its analytics used. Other repositories, a null param
            // and any exception all end the call without logging.
            when (val repo = appRepository.value) {
                is AppRepositoryImpl -> repo.analytics.logEvent(param, params)
            }
        } catch (e: Exception) {
        }
    }
}
