/*
 * Handles clicks on the language screen. Code 0 applies the activity's selected locale, stores its
 * display name and moves on to HomeActivity, while any other code goes back. A click only acts
 * when allowClick() returns true, and nothing after the analytics event runs when no locale is
 * selected.
 */
package app.splash

import app.ads2.AdCounterStore
import app.ads4.allowClick
import app.ads4.dismissMessage
import app.ads4.logAnalyticsEvent
import logging.AppLogger
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SettingLanguageActivity
import com.almefen.translator.translate.all.languages.translator.app.utils.LocaleHelper

import android.content.Intent
import android.util.Log
import android.view.View

/**
 * Click listener of the language screen: [actionCode] 0 applies the selected locale, any other goes back.
 */
class LanguageSelectClickListener(
    val activity: SettingLanguageActivity,
    val actionCode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionCode) {

            0 -> {
                    AppLogger.logger.log("selectedLocale:: setOnClickListener")
                    // With allowClick() false the click is dropped, apart from the log line above.
                    if (allowClick()) {
                        logAnalyticsEvent(activity,"select_language_screen","tick_clicked")
                        activity.selectedLocale?.let { specificLocale ->
                            if (SettingLanguageActivity.localeSelected)
                                // While the companion flag localeSelected is true, the tick only
                                // shows this message and changes nothing.
                                dismissMessage(activity,"Language Already Selected")
                            else {
                                // The locale is applied before the name lookup below. That lookup
                                // uses first, so it throws if localesList has no entry whose
                                // langCode equals the selected one.
                                with(LocaleHelper) { activity.setLocale(specificLocale) }
                                // The settings screen's app-language row shows the name stored here.
                                (activity.languageViewModel.tinyDbRepository as AdCounterStore).tinyDB.putString("app_setting_localization_name", LocaleHelper.localesList.first { it.langCode == specificLocale }.langName)
                                activity.startActivity(Intent(activity, HomeActivity::class.java))
                                // Finishing after starting HomeActivity takes the language screen
                                // off the back stack.
                                activity.finish()
                            }
                            Log.d("CHECK_LANGUAGE","BottomSheet Not Opened")
                        }
                    }
                Unit
            }

            else -> {
                activity.onBackPressed()
            }
        }
    }
}
