package com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.ads2.AdCounterStore
import app.ads2.AppRepositoryImpl
import app.ads2.LanguageRepository
import app.ads2.OfflineModelManager
import app.ads2.TranslatorImpl
import app.ads3.SettingsViewModel
import app.ads4.ConfigSource
import app.ads4.LanguageCatalog
import app.ads4.LocalPreferences
import app.billing.BillingClientWrapper
import app.clipboard.callbacks.TranslationViewModel
import app.data.dao.TranslationDaoImpl
import app.translate.LanguageDetector
import app.translate.TranslatorModelHolder
import com.almefen.translator.translate.all.languages.translator.app.data.local.database.AppDataBase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.translate.TranslateRemoteModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.translate.TranslateModels
import stubs.translate.TranslateServer
import java.util.concurrent.TimeUnit

/** Text reaching the clipboard screen is shown with its translation, English to Spanish. */
@RunWith(RobolectricTestRunner::class)
class ClipboardActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = TranslateServer()
    private lateinit var db: AppDataBase

    /** The screen's view models from the real classes, until the app's Koin module is loaded by the application. */
    private val screen = module {
        single { LocalPreferences.getInstance(get()) }
        single { AppRepositoryImpl(get(), LanguageCatalog(), ConfigSource(), FirebaseRemoteConfig.getInstance(), FirebaseAnalytics.getInstance(get())) }
        viewModel { TranslationViewModel(get<AppRepositoryImpl>(), OfflineModelManager(get(), TranslatorModelHolder()),
            LanguageRepository(LanguageCatalog(), db.getTranslationDao()), TranslatorImpl(get(), LanguageDetector())) }
        viewModel { SettingsViewModel(AdCounterStore(get()), get<AppRepositoryImpl>(), BillingClientWrapper(get(), get())) }
    }

    @Before
    fun setUp() {
        System.setProperty("translate.base.url", "http://127.0.0.1:${server.start()}")
        db = AppDataBase.build(context)
        loadKoinModules(screen)
        val prefs = LocalPreferences.getInstance(context)
        prefs.putString("fromlanguage", "English (En)")
        prefs.putString("languageFromCode", "en")
        prefs.putString("tolanguage", "Spanish (Espanol)")
        prefs.putString("languageToCode", "es")
        online(true)
    }

    @After
    fun tearDown() {
        // The application started Koin; the next test's application starts it again.
        stopKoin()
        db.close()
        server.stop()
    }

    private fun online(on: Boolean) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /** Opens the screen for [intent] and runs it until the translation shows (or 10 s pass). */
    private fun open(intent: Intent): ClipboardActivity {
        val activity = Robolectric.buildActivity(ClipboardActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.binding!!.outputExpandableTextViewID.text.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun selectedTextIsTranslatedWithTheDownloadedModel() {
        // English is built in; with the Spanish model downloaded the translation is made on the device.
        TranslateModels.download(TranslateRemoteModel.Builder("es").build(), DownloadConditions.Builder().build())
        online(false)
        val activity = open(Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
            .putExtra(Intent.EXTRA_PROCESS_TEXT, "thank you"))
        val binding = activity.binding!!
        assertEquals("thank you", binding.inputExpandableTextViewID.text.toString())
        assertEquals("gracias", binding.outputExpandableTextViewID.text.toString())
        assertEquals("ENGLISH", binding.pronounceTextID.text.trim().toString())
        assertEquals("SPANISH", binding.pronounceTranslatedTextID.text.trim().toString())
    }

    @Test
    fun sharedTextIsTranslatedOnlineAndKeptInTheHistory() {
        val activity = open(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "good morning"))
        assertEquals("buenos días", activity.binding!!.outputExpandableTextViewID.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        val recent = runBlocking { (db.getTranslationDao() as TranslationDaoImpl).getRecentHistory().first() }
        assertEquals(listOf("good morning" to "buenos días"), recent.map { it.translatorText to it.translatedText })
    }
}
