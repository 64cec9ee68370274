/*
 * Runs when an interstitial ad ends for CheckLocalizationDialog. Both modes call checkAndNavigate
 * and then dismiss the dialog, and they differ only in their log message.
 */
package app.screens

import android.util.Log

class InterstitialAdDismissLambda(
    val dialog: CheckLocalizationDialog,
    val mode: Int
) : Function0<Unit> {
    override fun invoke() {

        val dialog = dialog
        when (mode) {
            0 -> {
                dialog.apply {
                    Log.d("CHECK_LANGUAGE", "InterstitialAd Finsihed: ")
                    // checkAndNavigate runs while the dialog is still showing, before dismiss.
                    checkAndNavigate()
                    dismiss()
                }
            }

            else -> {
                dialog.apply {
                    Log.d("CHECK_LANGUAGE", "InterstitialAd crossed: ")
                    checkAndNavigate()
                    dismiss()
                }
            }
        }

    }
}
