/*
 * Reads ad and counter settings from Firebase Remote Config and publishes the ad config through
 * LiveData. Construction starts a fetch-and-activate at once. The getters read whatever values are
 * active when called, so calls made before that fetch completes see defaults or earlier activated
 * values.
 */
package app.ads2

import com.google.android.gms.tasks.Task
import android.content.Context
import app.ads4.ConfigSource
import app.ads4.LanguageCatalog
import app.dispatch2.SwitchCallback
import com.google.gson.Gson
import logging.AppLogger
import androidx.lifecycle.MutableLiveData as Q_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.almefen.translator.translate.all.languages.translator.app.remoteconfig.RemoteConfigModel

class AppRepositoryImpl(
    private val context: Context,
    private val languages: LanguageCatalog,
    val phraseTypeSource: ConfigSource,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val firebaseAnalytics : FirebaseAnalytics
) : AppRepository {

    val adConfigState: Q_2<RemoteConfigModel?> = Q_2()
    val translateCounterState: Q_2<Boolean?> = Q_2()

    init {
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(SwitchCallback(5) as com.google.android.gms.tasks.OnCompleteListener<Boolean>)
    }

    override fun getRemoteAdConfig(): RemoteConfigModel? {
       return try {

            val config = firebaseRemoteConfig.getValue("remote_ad_release_key").asString()
            // A parse that throws leads to the null below. If Gson yields null, a default
            // RemoteConfigModel is returned instead, so null from this method signals only an
            // exception.
            Gson().fromJson(config, RemoteConfigModel::class.java) ?: RemoteConfigModel()

        } catch (e: Exception) {
            e.printStackTrace()
           null
        }

    }

    override fun getTranslateCounter(): Long {
            val tc = try {
                firebaseRemoteConfig.getLong("release_translation_counter")
            } catch (e: Exception) {
                e.printStackTrace()
                // Only a thrown exception falls back to 2. An unset key returns Remote Config's
                // own default of 0, not 2.
                2L
            }
            AppLogger.logger.d("TranslateCounter Remote Config $tc")
        return tc


    }

    fun getRemoteAdConfigOrNull(): RemoteConfigModel? {

       return try {

            val config = firebaseRemoteConfig.getValue("remote_ad_release_key").asString()
            // Unlike getRemoteAdConfig, this substitutes no default model, so null covers both a
            // failed parse and a null Gson result.
            Gson().fromJson(config, RemoteConfigModel::class.java)

        } catch (e: Exception) {
            e.printStackTrace()
           null
        }

    }

    val remoteConfig: FirebaseRemoteConfig get() = firebaseRemoteConfig
    val analytics: FirebaseAnalytics get() = firebaseAnalytics

    /**
     * The splash's own fetch answered: a successful fetch publishes the ad config it made active
     * (a default one when unreadable) and then tells the caller; a failed one keeps the last.
     */
    fun onFetchComplete(task: Task<Boolean>, onFetched: () -> Unit) {
        if (task.isSuccessful) {
            // postValue hands the value to the main thread later, so onFetched can run before
            // observers of adConfigState see the new config.
            adConfigState.postValue(getRemoteAdConfig())
            onFetched()
        }
    }
}
