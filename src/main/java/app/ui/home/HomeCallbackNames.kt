package app.ui.home

import android.content.Context
import app.ads2.AdCounterStore
import app.ads2.AppRepository
import app.ads3.AdManager
import app.ads3.SettingsViewModel
import app.clipboard.callbacks.TranslationViewModel
import org.koin.core.context.GlobalContext
import app.ui.adapters.LanguageListAdapter
import app.ui.languages.LanguageFragmentViewModel
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment

// The names TranslateClickCallback gives the view models' members, pointed at those members.

/** Whether remote config shows the translate interstitial (slot 1). */
fun AdManager.isInterstitialEnabled(): Boolean = getRemoteValue(1)?.show == true

/** The stored interstitial counter. */
val AdManager.prefsManager: AdCounterStore get() = tinyDbRepository as AdCounterStore
fun AdCounterStore.interstitialCount(): Long = getAdCounter()

/** The remote translate count the counter must reach before the ad shows. */
val AdManager.adConfig: AppRepository get() = appRepository
fun AppRepository.interstitialLimit(): Long = getTranslateCounter()

fun AdManager.increaseCounter() = incrementAdCounter()

val AdManager.interstitialManager: AdManager get() = this

/** Requests the interstitial of this slot with the app context. */
fun AdManager.loadInterstitial(adType: Long) =
    requestInterstitialAd(GlobalContext.get().get<Context>(), logTag, adType.toInt())

fun SettingsViewModel.isPremium(): Boolean = isSubscriberUser()

/** The codes of the downloaded models. */
fun TranslationViewModel.loadDownloadedModels(callback: (List<String>) -> Unit) = loadLanguageList(callback)

// The names ListItemAction gives the language screen's members.

/** The language screen's view model that stores each language's offline state. */
fun LanguageFragment.languageViewModel(): LanguageFragmentViewModel = translateViewModel
val LanguageFragment.languageAdapter: LanguageListAdapter get() = adapter

/** Stores the language's offline state (1 downloaded). */
fun LanguageFragmentViewModel.setLanguage(frame: Int, languageCode: String) = updateLangListFrame(frame, languageCode)

val LanguageListAdapter.displayedLanguages: ArrayList<LanguageModel> get() = displayedItems
