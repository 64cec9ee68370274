/*
 * Serves the settings and language screens with reads and writes of stored preferences, the remote
 * ad config and billing queries. Each preference accessor casts tinyDbRepository to AdCounterStore
 * and goes to its tinyDB on every call; this class keeps no cached copy. Some accessors use
 * tinyDB's own helpers, and others use its raw preferences with an explicit default. Billing work
 * runs as coroutines in viewModelScope, so it is tied to this model's life.
 */
package app.ads3

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads2.AdCounterStore
import app.ads2.AppRepository
import app.ads2.TinyDbRepository
import app.billing.BillingClientWrapper
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * tinyDbRepository must be an AdCounterStore, or every preference accessor throws
 * ClassCastException.
 */
class SettingsViewModel(val tinyDbRepository: TinyDbRepository, val appRepository: AppRepository, val billingClientWrapper: BillingClientWrapper) : ViewModel() {
    val premiumState = MutableLiveData(false)
    // --- User premium status ---
    fun clearPremiumWatch() { (tinyDbRepository as AdCounterStore).tinyDB.putBoolean("premium_watch", false) }

    // --- Language helpers ---
    fun getLocalizationName(): String? = (tinyDbRepository as AdCounterStore).tinyDB.preferences.getString("app_setting_localization_name", null)
    // --- Rating dialog ---
    fun isRated(): Boolean = (tinyDbRepository as AdCounterStore).tinyDB.getBoolean("rated")
    /**
     * Despite its name, this only reads the "service_switch" boolean.
     */
    fun getServiceSwitchHighDao(): Boolean = (tinyDbRepository as AdCounterStore).tinyDB.getBoolean("service_switch")


    /**
     * These getters read the keys that the save methods write: "languageFromCode" and
     * "fromlanguage" by saveInputLanguage*, "languageToCode" and "tolanguage" by
     * saveOutputLanguage*, and "thirdlangc" and "thirdnamelang" by saveThirdLanguage*.
     */
    fun getLanguageFromCode(): String = (tinyDbRepository as AdCounterStore).tinyDB.getString("languageFromCode")
    fun getFromLanguage(): String = (tinyDbRepository as AdCounterStore).tinyDB.getString("fromlanguage")
    fun getLanguageToCode(): String = (tinyDbRepository as AdCounterStore).tinyDB.getString("languageToCode")
    fun getToLanguage(): String = (tinyDbRepository as AdCounterStore).tinyDB.getString("tolanguage")
    fun getThirdLanguageCode(): String = (tinyDbRepository as AdCounterStore).tinyDB.getString("thirdlangc")
    fun getThirdLanguageName(): String = (tinyDbRepository as AdCounterStore).tinyDB.getString("thirdnamelang")

    // --- Third Language ---
    fun saveThirdLanguageCode(recentLangCode: String) = (tinyDbRepository as AdCounterStore).tinyDB.putString("thirdlangc", recentLangCode)
    fun saveThirdLanguageName(recentLangName: String) = (tinyDbRepository as AdCounterStore).tinyDB.putString("thirdnamelang", recentLangName)

    /**
     * This getter and saveFromToSelectedLang share the "from_to_selected_lang" key.
     */
    fun getFromToSelectedLang(): String = (tinyDbRepository as AdCounterStore).tinyDB.getString("from_to_selected_lang")
    fun saveFromToSelectedLang(selectedLang: String) = (tinyDbRepository as AdCounterStore).tinyDB.putString("from_to_selected_lang", selectedLang)
    /**
     * This getter and setSelectLanguageEveryTime share the "should_select_language_everytime" key.
     */
    fun shouldSelectLanguageEveryTime(): Boolean = (tinyDbRepository as AdCounterStore).tinyDB.getBoolean("should_select_language_everytime")
    fun setSelectLanguageEveryTime(value: Boolean) = (tinyDbRepository as AdCounterStore).tinyDB.putBoolean("should_select_language_everytime", value)
    /**
     * Only the default depends on the OS version. From API 29 it is "System default", and below
     * that it is "Light mode"; a stored value wins in both cases.
     */
    fun getThemeValue2(): String {
        return if (Build.VERSION.SDK_INT >= 29) {
            (tinyDbRepository as AdCounterStore).tinyDB.preferences.getString("isThemeEnable", "System default")!!
        } else {
            (tinyDbRepository as AdCounterStore).tinyDB.preferences.getString("isThemeEnable", "Light mode")!!
        }
    }

    /**
     * Returns 0 when nothing is stored. markLocalizationDone writes 2, the only value this class
     * stores under this key.
     */
    fun getLocalizationStatus(): Int = (tinyDbRepository as AdCounterStore).tinyDB.preferences.getInt("localization_status", 0)

    fun markLocalizationDone() = (tinyDbRepository as AdCounterStore).tinyDB.preferences.edit().putInt("localization_status", 2).apply()


    // --- Input/Output language ---
    fun saveInputLanguageCode(inputLangCode: String) = (tinyDbRepository as AdCounterStore).tinyDB.putString("languageFromCode", inputLangCode)
    fun saveInputLanguageName(inputLangName: String) = (tinyDbRepository as AdCounterStore).tinyDB.putString("fromlanguage", inputLangName)
    fun saveOutputLanguageCode(outputLangCode: String) = (tinyDbRepository as AdCounterStore).tinyDB.putString("languageToCode", outputLangCode)
    fun saveOutputLanguageName(outputLangName: String) = (tinyDbRepository as AdCounterStore).tinyDB.putString("tolanguage", outputLangName)

    fun isOfflineDemoViewHomeScreen(): Boolean = (tinyDbRepository as AdCounterStore).tinyDB.getBoolean("offline_demo_view_home_screen")

    // --- Simple prefs (getString, null) ---
    fun getRatingPopupDate(): String? = (tinyDbRepository as AdCounterStore).tinyDB.preferences.getString("ratingPopupDate", null)
    /**
     * The string is stored as given and getRatingPopupDate returns it unparsed, or null before the
     * first save.
     */
    fun saveRatingPopupDate(date: String) = (tinyDbRepository as AdCounterStore).tinyDB.putString("ratingPopupDate", date)

    /**
     * Cancelling the scope stops any syncSubscriptions or observePurchaseState coroutine that is
     * still running.
     */
    override fun onCleared() { viewModelScope.cancel() }
    /**
     * Returns 0 when no time has been stored.
     */
    fun getSubscriptionTime(): Long = (tinyDbRepository as AdCounterStore).tinyDB.preferences.getLong("subsription_time", 0)


    /**
     * The default is true, so a fresh install counts as first use until something stores false.
     */
    fun isUsingFirstTime(): Boolean = (tinyDbRepository as AdCounterStore).tinyDB.preferences.getBoolean("using_first_time", true)
    /**
     * Returns 0 until setLandingInterstitialFailed stores a count; the setter overwrites it and
     * does not add to it.
     */
    fun getLandingInterstitialFailed(): Int = (tinyDbRepository as AdCounterStore).tinyDB.preferences.getInt("landing_interstitial_failed", 0)
    fun setLandingInterstitialFailed(value: Int) = (tinyDbRepository as AdCounterStore).tinyDB.preferences.edit().putInt("landing_interstitial_failed", value).apply()


    /**
     * Returns true until a false value is stored under "logs_first_time".
     */
    fun isLogsFirstTime(): Boolean = (tinyDbRepository as AdCounterStore).tinyDB.preferences.getBoolean("logs_first_time", true)
    fun isSubscriberUser(): Boolean = (tinyDbRepository as AdCounterStore).tinyDB.getBoolean("subscriber_user")
    fun isPremiumWatch(): Boolean = (tinyDbRepository as AdCounterStore).tinyDB.getBoolean("premium_watch")
    /**
     * Only ever writes true; no method here sets "rated" back to false.
     */
    fun markRated() = (tinyDbRepository as AdCounterStore).tinyDB.putBoolean("rated", true)
    fun saveImage(imageUri: String) = (tinyDbRepository as AdCounterStore).tinyDB.putString("image", imageUri)

    /**
     * The main screen's bottom bar holds the home native ad; it is hidden (and the banner shown
     * instead) when the remote config turns that ad off or has not arrived.
     */
    fun shouldHideBottomBar(): Boolean = appRepository.getRemoteAdConfig()?.homeNAd?.show != true
    /** The landing screen's premium button: the next start opens the premium screen. */
    fun onPremiumRequested() { common.premiumRequested = true }

    /** Restarts the rating prompt's cycle ("ratingCount", which the home tab counts 1, 2, 1 ...). */
    fun setRatingPromptCount(count: Int) = (tinyDbRepository as AdCounterStore).tinyDB.preferences.edit().putInt("ratingCount", count).apply()
    /** Restore purchases: asks billing for the user's subscriptions; the answer reaches [result]. */
    fun syncSubscriptions(result: app.screens.SettingFragmentHandler) { viewModelScope.launch { subsSyncContinuation(this@SettingsViewModel, result) } }
    /** Hands every purchase-state change of billing to [callback] while this model lives. */
    fun observePurchaseState(callback: (Boolean) -> Unit) { viewModelScope.launch { collectFlowCoroutine(this@SettingsViewModel, callback) } }
}
