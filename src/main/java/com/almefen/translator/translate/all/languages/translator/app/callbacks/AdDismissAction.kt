package com.almefen.translator.translate.all.languages.translator.app.callbacks

import android.app.Activity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.LandingScreen
import kotlin.jvm.internal.Lambda

/**
 * Runs once a landing interstitial has closed (LambdaAdCallback mode 0). Kind 2 is the exit
 * interstitial of the back press: the user then leaves the app.
 */
class AdDismissAction(
    val kind: Int,
    private val screen: LandingScreen,
    private val activity: Activity
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        screen.isExitDismissed = true
        screen.exitApp()
    }
}
