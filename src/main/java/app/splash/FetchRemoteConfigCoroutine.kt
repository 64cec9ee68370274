/*
 * Fetches and activates Firebase Remote Config through the activity's repository, then hands the
 * finished task and a callback that runs onRemoteConfigFetched to the repository's
 * onFetchComplete.
 */
package app.splash

import app.ads2.AppRepositoryImpl as RemoteConfigRepositoryImpl
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity

fun SplashActivity.fetchRemoteConfigCoroutine() {
    val onSuccess: () -> Unit = { onRemoteConfigFetched() }
    // Throws ClassCastException unless appRepository is a RemoteConfigRepositoryImpl.
    val repository = appRepository as RemoteConfigRepositoryImpl
    repository.remoteConfig.fetchAndActivate()
        .addOnCompleteListener { task ->
            repository.onFetchComplete(task, onSuccess)
        }
}
