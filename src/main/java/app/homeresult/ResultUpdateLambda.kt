package app.homeresult

import android.content.Context
import app.models.AdInfo
import app.ads4.copyToClipboard
import app.ads4.runIfAttached
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment.HomeResultFragment
import java.util.Locale

// kind 0: native ad state, 1: source language, 2: target language, otherwise copies the result.
class ResultUpdateLambda(
    private val fragment: HomeResultFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val info = value as AdInfo
                // The pending flag is passed on as isCallback, so true shows the placeholder and false shows
                // the ad.
                val isCallback = info.first
                val ad = info.third
                // The ad is stored on the fragment before the lambda runs, because NativeAdLambda
                // reads it from there.
                fragment.nativeAd = ad
                fragment.runIfAttached(NativeAdLambda(fragment, isCallback))
            }
            // Uppercasing uses the device's default locale, so the result depends on that locale
            // (for example, Turkish dotted and dotless i).
            1 -> { val v = value as String; fragment.binding?.sourceLanguage?.text = v; fragment.binding?.sourceLanguageCaps?.text = v.uppercase(Locale.getDefault()) }
            2 -> { val v = value as String; fragment.binding?.targetLanguage?.text = v; fragment.binding?.targetLanguageCaps?.text = v.uppercase(Locale.getDefault()) }
            else -> { val v = fragment.binding?.resultText?.text.toString(); (fragment.activity as Context).copyToClipboard(v) }
        }
    }
}
