/*
 * Prepares the shared remote-config instance: initFirebase sets the minimum fetch interval and
 * registers defaults, then returns that same instance for callers to fetch from. Neither async
 * setter is awaited, so they may not have taken effect when it returns.
 */
package com.almefen.translator.translate.all.languages.translator.app.remoteconfig

import androidx.annotation.Keep
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

@Keep
class FirebaseConnection {
    private var firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    private val fetchIntervalTime: Long by lazy { ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS }

    fun initFirebase() : FirebaseRemoteConfig {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(fetchIntervalTime.toLong())
            .build()

        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        // These values serve until fetched values are activated; "remote_ad_release_key" defaults
        // to an empty JSON object string.
        val DEFAULT_ADS = mapOf(
            "openAd" to true,
            "notify_offline_translation" to 7,
            "subscription_show_release" to 1,
            "remote_ad_release_key" to "{}",
            "release_translation_counter" to 2,
        )
        firebaseRemoteConfig.setDefaultsAsync(DEFAULT_ADS)
        return firebaseRemoteConfig
    }
}
