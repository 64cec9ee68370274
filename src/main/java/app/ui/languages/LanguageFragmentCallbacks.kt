/*
 * Routes one result value to the language screen according to the type chosen at construction.
 * Most types write a String into one label of the current binding and skip when the binding is
 * null. Others hand off a native ad, store an interstitial, or start download work. Type 3 chains
 * into type 2 for the unfinished-downloads result.
 */
package app.ui.languages

import android.app.Activity
import androidx.lifecycle.viewModelScope
import callbacks.FetchCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment
import app.ads4.runIfAttached
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

class LanguageFragmentCallbacks(
    private val fragment: LanguageFragment,
    private val type: Int
) : (Any?) -> Unit {
    /**
     * Each branch's cast throws if p1 has another type; String branches also throw on null, while
     * the ad branches accept null.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val ad = p1 as NativeAd?
                fragment.runIfAttached(LanguageNativeAdLambda(fragment,ad))
            }

            1 -> {
                (p1 as String).let { fragment.binding?.toLanguageLayoutID?.text = it }
            }

            2 -> {
                val list = p1 as List<*>
                val viewmodel = fragment.secondaryViewModel.value
                // The list is wrapped in a FetchCallback tagged 14 and handed to
                // DownloadProgressLangListTask, launched with the view model's scope and the IO
                // dispatcher.
                CoroutineLauncher.launch(
                    viewmodel.viewModelScope,
                    Dispatchers.IO,
                    0,
                    DownloadProgressLangListTask(FetchCallback(14, list, fragment), viewmodel, null),
                    2
                )
            }

            3 -> {
                // Only the cast is kept from the Activity, so any other value fails fast before
                // downloads are loaded.
                p1 as Activity
                fragment.translateViewModel.loadUnfinishedDownloads(LanguageFragmentCallbacks(fragment,2))
            }

            4 -> {
                (p1 as String).let { fragment.binding?.thirdUsedLangNameID?.text = it }
            }

            5 -> {
                (p1 as String).let { fragment.binding?.thirdUsedLangNameID?.text = it }
            }

            6 -> {
                val ad = p1 as InterstitialAd?
                fragment.adViewModel.splashInterstitial = ad
            }
            7->{
                (p1 as String).let { fragment.binding?.selectedLanguageNameID?.text = it }

            }
            8->{
                (p1 as String).let { fragment.binding?.unSelectedLanguageNameID?.text = it }

            }
            9->{
                (p1 as String).let { fragment.binding?.selectedLanguageNameID?.text = it }

            }
            10->{
                (p1 as String).let { fragment.binding?.unSelectedLanguageNameID?.text = it }

            }
            11->{
                (p1 as String).let { fragment.binding?.fromLanguageLayoutID?.text = it }

            }
            else->{ (p1 as String).let { fragment.binding?.toLanguageLayoutID?.text = it }}
        }
    }
}
