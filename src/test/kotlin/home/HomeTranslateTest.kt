package home

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.ads2.AdCounterStore
import app.ads2.AppRepositoryImpl
import app.ads2.LanguageRepository
import app.ads2.OfflineModelManager
import app.ads2.TranslatorImpl
import app.ads2.AdManager as AdRepositoryImpl
import app.ads3.AdManager
import app.ads3.LanguageViewModel
import app.ads3.SettingsViewModel
import app.ads4.ConfigSource
import app.ads4.LanguageCatalog
import app.ads4.LocalPreferences
import app.billing.BillingClientWrapper
import app.clipboard.callbacks.TranslationViewModel
import app.data.dao.TranslationDaoImpl
import app.translate.LanguageDetector
import app.translate.TranslatorModelHolder
import app.ui.home.LangViewModel
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.database.AppDataBase
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment.HomeResultFragment
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.translate.MlKitStart
import stubs.translate.TranslateServer
import java.util.concurrent.TimeUnit

/**
 * The text tab: text typed in a language pair is translated online (the local server, apertium),
 * the result screen shows both texts, the pair is kept in recent_tb and listed on the tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeTranslateTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = TranslateServer()
    private lateinit var db: AppDataBase
    private lateinit var host: HostActivity

    /** The app's navigation graph in a host activity; its main destination shows the text tab (in the app, the main screen's page), so the test starts there. */
    class HostActivity : AppCompatActivity() {
        lateinit var navHost: NavHostFragment
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.ThemeLearningLanguage)
            super.onCreate(savedInstanceState)
            setContentView(FragmentContainerView(this).apply { id = R.id.nav_host_fragment })
            navHost = NavHostFragment()
            supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, navHost).setPrimaryNavigationFragment(navHost).commitNow()
            val graph = navHost.navController.navInflater.inflate(R.xml.main_graph_nav)
            (graph.findNode(R.id.mainFragment) as FragmentNavigator.Destination).setClassName(HomeFragment::class.java.name)
            graph.setStartDestination(R.id.mainFragment)
            navHost.navController.graph = graph
        }
    }

    @Before
    fun setUp() {
        System.setProperty("translate.base.url", "http://127.0.0.1:${server.start()}")
        db = AppDataBase.build(context)
        FirebaseApp.initializeApp(context)
        Robolectric.setupContentProvider(MlKitStart::class.java)
        val languages = LanguageRepository(LanguageCatalog(), db.getTranslationDao())
        stopKoin()
        startKoin {
            androidContext(context)
            modules(module {
                single { LocalPreferences.getInstance(get()) }
                single { AppRepositoryImpl(get(), LanguageCatalog(), ConfigSource(), FirebaseRemoteConfig.getInstance(), FirebaseAnalytics.getInstance(get())) }
                single<app.ads2.DbRepository> { languages }
                single<app.ads2.ListenerHolder> { OfflineModelManager(get(), TranslatorModelHolder()) }
                single<app.ads2.NetworkRepository> { TranslatorImpl(get(), LanguageDetector()) }
                viewModel { TranslationViewModel(get<AppRepositoryImpl>(), get(), get(), get()) }
                viewModel { SettingsViewModel(AdCounterStore(get()), get<AppRepositoryImpl>(), BillingClientWrapper(get(), get())) }
                viewModel { AdManager(get<AppRepositoryImpl>(), AdRepositoryImpl(get<AppRepositoryImpl>()), AdCounterStore(get())) }
                viewModel { LangViewModel(get<AppRepositoryImpl>(), get()) }
                viewModel { LanguageViewModel() }
            })
        }
        // The languages the app stores at its first start.
        runBlocking { languages.saveLanguages() }
        online()
    }

    @After
    fun tearDown() {
        stopKoin()
        db.close()
        server.stop()
    }

    private fun online() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    private fun languages(fromName: String, fromCode: String, toName: String, toCode: String) {
        val prefs = LocalPreferences.getInstance(context)
        prefs.putString("fromlanguage", fromName)
        prefs.putString("languageFromCode", fromCode)
        prefs.putString("tolanguage", toName)
        prefs.putString("languageToCode", toCode)
        // the rating prompt was answered before
        prefs.putBoolean("rated", true)
    }

    /** Runs the main looper (and the server's threads) until [done] or 10 s. */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun start(): HomeFragment {
        host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        runUntil { (currentFragment() as? HomeFragment)?.binding != null }
        // The device has been on a while: the tab's translate button ignores taps closer than 2 s
        // to the last one, measured from boot.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        return currentFragment() as HomeFragment
    }

    private fun currentFragment() = host.navHost.childFragmentManager.primaryNavigationFragment

    private fun translate(home: HomeFragment, text: String) {
        home.binding!!.inputText.setText(text)
        home.binding!!.translateText.performClick()
    }

    private fun resultScreen(): HomeResultFragment? = currentFragment() as? HomeResultFragment

    private fun stored() = runBlocking { (db.getTranslationDao() as TranslationDaoImpl).getRecentHistory().first() }

    @Test
    fun textIsTranslatedShownKeptAndBookmarked() {
        languages("English", "en", "Spanish", "es")
        val home = start()
        translate(home, "good morning")
        runUntil { resultScreen()?.binding?.outputText?.text?.isNotEmpty() == true }

        val result = resultScreen()!!.binding!!
        assertEquals("good morning", result.inputText.text.toString())
        assertEquals("buenos días", result.outputText.text.toString())
        assertEquals(listOf("good morning" to "buenos días"), stored().map { it.translatorText to it.translatedText })

        // The star on the result screen bookmarks the stored pair.
        result.bookmarkButton.performClick()
        runUntil { stored().single().isBookMark }
        assertTrue(stored().single().isBookMark)

        // Back on the tab, the list shows it with a filled star.
        host.onBackPressedDispatcher.onBackPressed()
        runUntil { (currentFragment() as? HomeFragment)?.recentAdapter?.itemCount == 1 }
        val list = (currentFragment() as HomeFragment).binding!!.recentTranslateRecyclerView
        runUntil { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("good morning", row.findViewById<TextView>(R.id.fromLangTransID).text.toString())
        assertEquals("buenos días", row.findViewById<TextView>(R.id.toLangTransID).text.toString())
    }

    @Test
    fun autoDetectLabelsTheDetectedLanguage() {
        languages("Auto-Detect", "dt", "English", "en")
        val home = start()
        translate(home, "Buenos días amigo, ¿cómo estás hoy?")
        runUntil { resultScreen()?.binding?.fromLanguage?.text?.trim() == "Spanish" }

        val result = resultScreen()!!.binding!!
        assertEquals("Spanish", result.fromLanguage.text.trim().toString())
        assertEquals("SPANISH", result.pronounceInputText.text.trim().toString())
        assertEquals("Buenos días amigo, ¿cómo estás hoy?", result.inputText.text.toString())
        assertNotEquals("", result.outputText.text.toString())
    }

    @Test
    fun aPairTheServerLacksShowsTranslationNotAvailable() {
        languages("English", "en", "French", "fr")
        val home = start()
        translate(home, "good morning")
        runUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.translation_not_available) }

        assertEquals(context.getString(R.string.translation_not_available), ShadowToast.getTextOfLatestToast())
        assertEquals("", resultScreen()!!.binding!!.outputText.text.toString())
    }

    @Test
    fun emptyInputTranslatesNothing() {
        languages("English", "en", "Spanish", "es")
        val home = start()
        translate(home, "   ")
        runUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(context.getString(R.string.empty), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.mainFragment, host.navHost.navController.currentDestination?.id)
        assertTrue(stored().isEmpty())
    }
}
