package com.almefen.translator.translate.all.languages.translator.app.ui.activities

import app.ads2.AppRepositoryImpl
import com.almefen.translator.translate.all.languages.translator.app.di.AppStart

/**
 * The home screen's first data load: with no remote ad config cached yet, it fetches and activates
 * the remote config (the ad settings the screens read).
 */
class InitialLoadJob(private val app: AppStart) {
    fun run() {
        (app.firebaseConfigLazy.value as AppRepositoryImpl).remoteConfig.fetchAndActivate()
    }
}
