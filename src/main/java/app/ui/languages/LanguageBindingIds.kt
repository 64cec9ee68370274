package app.ui.languages

import androidx.lifecycle.viewModelScope
import app.ads3.AdManager
import com.almefen.translator.translate.all.languages.translator.app.databinding.FragmentLanguageBinding
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The language screen's labels, ad slot and stale-download query under the names its callbacks use.
val FragmentLanguageBinding.fromLanguageLayoutID get() = fromLanguageLayout
val FragmentLanguageBinding.toLanguageLayoutID get() = toLanguageLayout
val FragmentLanguageBinding.selectedLanguageNameID get() = selectedLanguageName
val FragmentLanguageBinding.unSelectedLanguageNameID get() = unSelectedLanguageName
val FragmentLanguageBinding.thirdUsedLangNameID get() = thirdUsedLangName

/** The splash-slot interstitial under the name the language callbacks store it by. */
var AdManager.splashInterstitial: InterstitialAd?
    get() = splashInterstitialAd
    set(value) { splashInterstitialAd = value }

/** Queries the languages left "being downloaded" (offlineStatus 2) and hands the list to [callback]. */
fun LanguageFragmentViewModel.loadUnfinishedDownloads(callback: (Any?) -> Unit) {
    viewModelScope.launch(Dispatchers.IO, block = LoadOfflineLanguagesCoroutine(callback, this))
}
