/*
 * The main screen activity. It injects three view models through Koin and manages Play in-app
 * updates: checkForAppUpdate starts a flexible update flow and registers updateListener, which
 * offers a restart once the download finishes, and onDestroy unregisters it.
 * CoroutineLauncher.isOnForeground is set true in onResume and false in onStop and onDestroy.
 * bindViews sends relaunches from recents back through SplashActivity and starts a background
 * initial load when no remote ad config is cached and the network is up. swapLanguages exchanges
 * the saved input and output languages and reports it through homeViewModel.languageSwapped.
 */
package com.almefen.translator.translate.all.languages.translator.app.ui.activities

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.splash.BaseViewBindingActivity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.di.AppStart
import com.almefen.translator.translate.all.languages.translator.app.utils.LocaleHelper

import coroutines.CoroutineLauncher

import com.almefen.translator.translate.all.languages.translator.app.databinding.ActivityHomeBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging.AppLogger

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.ads2.AppRepositoryImpl

import app.ads4.ConsentManager
import app.ads4.isNetworkAvailable
import app.ads4.logAnalyticsEvent

import app.ads3.AdManager as AdViewModel
import app.clipboard.callbacks.TranslationViewModel as HomeViewModel
import app.ads3.SettingsViewModel as LanguageViewModel

class HomeActivity : BaseViewBindingActivity<ActivityHomeBinding>() {

    /**
     * Koin view models are resolved lazily, on first access.
     */
    private val homeViewModel: HomeViewModel by viewModel()
    /**
     * Gives this property's getter its own JVM name, distinct from the getLanguageViewModel()
     * method declared below.
     */
    @get:JvmName("languageViewModelProperty")
    private val languageViewModel: LanguageViewModel by viewModel()

      private val adViewModel: AdViewModel by viewModel()

    /**
     * Null until checkForAppUpdate runs, and nulled again in onDestroy, so unregistering there is
     * a no-op before any update check.
     */
    var appUpdateManager: AppUpdateManager? = null

    /** The consent form the landing screen asks before it requests its ads. */
    val deferredState = lazy { ConsentManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.e("onCreateCalled:: ActivityHomeBinding")
    }

     // Function to check for app update
    @SuppressLint("LongLogTag")
    fun checkForAppUpdate() {
        AppLogger.d("InAppUpdate info flexible")
        try {
            // A new manager is created on each call and replaces the previous reference.
            appUpdateManager = AppUpdateManagerFactory.create(this)
            val task = appUpdateManager?.appUpdateInfo
            AppLogger.d("InAppUpdate info $task")

            // The flexible flow starts whenever the info query succeeds; its result returns to
            // this activity under request code 101.
            task?.addOnSuccessListener { appUpdateInfo ->
                AppLogger.d("InAppUpdate info onSuccess")
                AppLogger.d("InAppUpdate info Inside If")
                appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    this@HomeActivity,
                    101
                )
            }
            // Registered straight away, without waiting for the info task, so updateListener hears
            // download progress from the flow started above.
            appUpdateManager?.registerListener(updateListener)
        } catch (e: Exception) {
            // Any exception is only logged; appUpdateManager may already be set at that point.
            AppLogger.d("InAppUpdate  1 Exception")
        }
    }

    // Update status listener to observe update progress
    private val updateListener = InstallStateUpdatedListener {
        // Branches on the reported install status; only DOWNLOADED leads to user action, the
        // others are only logged.
        when {
            // Once the download finishes, completeUpdate on the positive button installs the
            // update and restarts the app. A dialog builder keeps a single negative button, so the
            // later "maybe later" handler is the one kept, and the update stays pending after the
            // dialog closes.
            it.installStatus() == InstallStatus.DOWNLOADED -> {
                AppLogger.d("InAppUpdate it.installStatus == InstallStatus.DOWNLOADED ${it.installStatus()} downloaded")
                MaterialAlertDialogBuilder(this@HomeActivity, R.style.MyThemeOverlay)
                        .setTitle(resources.getString(R.string.app_update_available))
                        .setMessage(resources.getString(R.string.app_update_available_message))
                        .setPositiveButton(resources.getString(R.string.restart_now)) { _, _ ->
                            appUpdateManager?.completeUpdate()
                        }
                        .setNegativeButton(resources.getString(R.string.maybe_later)){ dialog, which ->
                            dialog.dismiss()
                        }
                    .setBackground(getDrawable(R.drawable.dialog_ct_inactiv_bg))
                        .setNegativeButton(resources.getString(R.string.maybe_later)) { _, _ ->

                        }
                .create()
                    .show()
            }

            it.installStatus() == InstallStatus.DOWNLOADING -> {
                AppLogger.d("InAppUpdate it.installStatus == InstallStatus.DOWNLOADING ${it.installStatus()} downloading")
            }

            // FAILED and REQUIRES_UI_INTENT are only logged; nothing retries the update.
            it.installStatus() == InstallStatus.FAILED || it.installStatus() == InstallStatus.REQUIRES_UI_INTENT -> {
                AppLogger.d("it.installStatus == InstallStatus.FAILED || = ${it.installStatus()} failed ")
            }

            else -> {
                AppLogger.d("InAppUpdate else = ${it.installStatus()} else condiyion")
            }
        }
    }


    @SuppressLint("LongLogTag")
    override fun createBindingInflater(): (LayoutInflater) -> ActivityHomeBinding =
        ActivityHomeBinding::inflate

    /**
     * Built on first access through ViewModelProvider with LanguageViewModelFactory and the
     * application context, rather than through Koin; getLanguageViewModel returns the
     * Koin-injected one instead.
     */
    val languageViewModel1 by lazy {
        ViewModelProvider(
            this@HomeActivity,
            factory = LanguageViewModelFactory(this@HomeActivity.applicationContext)
        )[LanguageViewModel::class.java]
    }

    override fun bindViews(binding: ActivityHomeBinding) = with(binding) {
        AppLogger.e("onViewCreated:: ActivityHomeBinding")
LocaleHelper.onAttach(this@HomeActivity)
        intent?.apply {
            // When the app is opened from recents, finishAffinity closes every activity in the
            // task. The app is then started again from SplashActivity with a slide animation.
            if ((this.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
                val mainIntent = Intent(this@HomeActivity, SplashActivity::class.java)
                this@HomeActivity.finishAffinity()
                startActivity(
                    mainIntent, ActivityOptions.makeCustomAnimation(
                        this@HomeActivity,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                    ).toBundle()
                )
            }
        }
// Initial data fetching of Home Screen in background.
        val appStart = this@HomeActivity.applicationContext as AppStart
        // The load runs only when both hold: AppRepositoryImpl has no remote ad config yet and the
        // network is available. With a cached config, or while offline, nothing is launched.
        if (((adViewModel.appRepository as AppRepositoryImpl).getRemoteAdConfigOrNull() == null && appStart.isNetworkAvailable())
        ) {
            // Runs on the IO dispatcher inside lifecycleScope, so it is cancelled when the
            // activity is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                InitialLoadJob(appStart).run()
                Log.e(
                    "AdConfigurationInitialLoad", "Home Screen Network Call"
                )
            }
        }

    }

    override fun onDestroy() {
        // Clears the foreground flag, then unregisters and drops the update manager so no install
        // callback reaches a destroyed activity.
        CoroutineLauncher.isOnForeground = false
        appUpdateManager?.unregisterListener(updateListener)
        appUpdateManager = null
        super.onDestroy()
        AppLogger.e("onViewCreated:: Activity Destroyed")

    }

    override fun onResume() {
        // Set in onResume and cleared in onStop, so the flag is true only while the screen is
        // visible; onPause leaves it unchanged.
        CoroutineLauncher.isOnForeground = true
        super.onResume()
    }

    override fun onStop() {
        CoroutineLauncher.isOnForeground = false
        super.onStop()
    }

    override fun recreate() {
        // Replaces the system recreate with a fresh HomeActivity started under a slide animation,
        // after which this instance finishes; the current intent's flags and extras are not
        // carried over.
        val bundle = ActivityOptions.makeCustomAnimation(
            this,
            R.anim.slide_in_right,
            R.anim.slide_out_left
        ).toBundle()
        startActivity(Intent(this, HomeActivity::class.java), bundle)
        finish()
    }

    // Swaps the input and output languages.
    fun swapLanguages(from: String) {
        // Condition when the language is to be swapped from the conversation screen.
        if ("conversation" == from) {
            // The current "from" values are read before any save, because the saves below
            // overwrite them.
            var outputLang = getLanguageViewModel().getFromLanguage()
            var outputLangCode = getLanguageViewModel().getLanguageFromCode()

            // "dt" falls back to English
            if (outputLangCode == "dt") {
                outputLang = "English"
                outputLangCode = "en"
            }


            // Example: from English/en with to French/fr becomes input French/fr and output
            // English/en. If from is dt, the output is English/en instead.
            getLanguageViewModel().saveInputLanguageName(getLanguageViewModel().getToLanguage())
            getLanguageViewModel().saveInputLanguageCode(getLanguageViewModel().getLanguageToCode())
            getLanguageViewModel().saveOutputLanguageName(outputLang)
            getLanguageViewModel().saveOutputLanguageCode(outputLangCode)
            // Observers of languageSwapped learn that the saved pair changed.
            homeViewModel.languageSwapped.value = true


        } else {
            // Outside the conversation screen, a "from" code of dt makes the swap do nothing, and
            // languageSwapped is not set.
            if (getLanguageViewModel().getLanguageFromCode() == "dt") {
            } else {
                val outputLang = getLanguageViewModel().getFromLanguage()
                val outputLangCode = getLanguageViewModel().getLanguageFromCode()

                getLanguageViewModel().saveInputLanguageName(getLanguageViewModel().getToLanguage())
                getLanguageViewModel().saveInputLanguageCode(getLanguageViewModel().getLanguageToCode())
                getLanguageViewModel().saveOutputLanguageName(outputLang)
                getLanguageViewModel().saveOutputLanguageCode(outputLangCode)
                homeViewModel.languageSwapped.value = true
            }


        }
    }
    /**
     * Returns the Koin-injected instance, not languageViewModel1.
     */
    fun getLanguageViewModel(): LanguageViewModel {
        return languageViewModel
    }

    /** The main screen opened for the first time after install, on the text tab. */
    fun onFirstAppOpen() {
        logAnalyticsEvent(this, "fo_home_screen", "fo_home_screen_open")
    }

    companion object {
        const val defaultFlag: Int = 0
    }
}
