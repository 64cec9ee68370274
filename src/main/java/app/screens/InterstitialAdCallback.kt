/*
 * Ends an interstitial ad step: flag2 set to 0 logs "Finsihed", and any other value logs
 * "crossed". Both paths then call navigateAfterAd with the same flag.
 */
package app.screens

import android.util.Log
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SelectLanguageFragment

class InterstitialAdCallback(val fragment: SelectLanguageFragment, val flag: Boolean, val flag2: Int) : () ->
Unit {
    override fun invoke() {
        // Only the log message differs between the branches.
        when (flag2) {
            0 -> { raw_heavyRunnable()}
            else -> { heavyRunnable()}
        }
    }
    fun raw_heavyRunnable(){
        Log.d("CHECK_LANGUAGE", "InterstitialAd Finsihed: ")
        fragment.navigateAfterAd(flag)
    }
    fun heavyRunnable(){
        Log.d("CHECK_LANGUAGE", "InterstitialAd crossed: ")
        fragment.navigateAfterAd(flag)
    }
}
