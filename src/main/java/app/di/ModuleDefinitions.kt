/*
 * Holds one Koin Definition per app type. Each is a lambda that Koin runs in its scope, where
 * androidContext() gives the application context and get() resolves a dependency by its inferred
 * type. Several interfaces are bound to implementations here, such as NetworkRepository to
 * TranslatorImpl and TinyDbRepository to AdCounterStore, so callers ask for the interface. The
 * lambdas do nothing until registered and requested, and each get() needs a matching registration
 * for its parameter type or resolution fails at runtime.
 */
package app.di

import app.ads2.AdCounterStore
import app.ads2.AppRepository
import app.ads2.AdRepository
import app.ads2.DbRepository
import app.ads2.LanguageRepository
import app.ads2.ListenerHolder
import app.ads2.NetworkRepository
import app.ads2.OfflineModelManager
import app.ads2.TinyDbRepository
import app.ads2.TranslatorImpl
import app.ads3.AdManager
import app.ads3.LanguageViewModel
import app.ads3.SettingsViewModel
import app.ads4.ConfigSource
import app.ads4.GalleryRepository
import app.ads4.LanguageCatalog
import app.ads4.LocalPreferences
import app.ads4.NetworkClient
import app.billing.BillingClientWrapper
import app.callbacks.ConversationViewModelFactory
import app.clipboard.callbacks.TranslationViewModel
import app.data.dao.ChatRepository
import app.favorites.DbRepositoryViewModel
import app.phrases.PhrasesViewModel
import app.phrases2.PhraseViewModel
import app.recent.RecentViewModel
import app.translate.LanguageDetector
import app.translate.TranslatorModelHolder
import app.ui.gallery.HomeViewModel
import app.ui.home.LangViewModel
import app.ui.languages.LanguageFragmentViewModel
import com.almefen.translator.translate.all.languages.translator.app.data.local.database.AppDataBase
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.almefen.translator.translate.all.languages.translator.app.remoteconfig.FirebaseConnection
import mainfragment.ads.MainViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** How each type in the app module is built (AppModuleBlock registers them). */
object ModuleDefinitions {
    /**
     * Remote Config is built through FirebaseConnection().initFirebase(), so whatever set-up that
     * call does runs whenever Koin executes this lambda.
     */
    val remoteConfig: Definition<FirebaseRemoteConfig> = { FirebaseConnection().initFirebase() }
    val languageCatalog: Definition<LanguageCatalog> = { LanguageCatalog() }
    val configSource: Definition<ConfigSource> = { ConfigSource() }
    val networkClient: Definition<NetworkClient> = { NetworkClient() }
    /**
     * LocalPreferences comes from its getInstance with the application context rather than from a
     * constructor.
     */
    val localPreferences: Definition<LocalPreferences> = { LocalPreferences.getInstance(androidContext()) }
    val firebaseAnalytics: Definition<FirebaseAnalytics> = { FirebaseAnalytics.getInstance(androidContext()) }
    val translatorModelHolder: Definition<TranslatorModelHolder> = { TranslatorModelHolder() }
    val networkRepository: Definition<NetworkRepository> = { TranslatorImpl(androidContext(), get()) }
    val tinyDbRepository: Definition<TinyDbRepository> = { AdCounterStore(get()) }
    val dbRepository: Definition<DbRepository> = { LanguageRepository(get(), get()) }
    val listenerHolder: Definition<ListenerHolder> = { OfflineModelManager(androidContext(), get()) }
    /**
     * Fully qualified because app.ads3.AdManager is imported under the simple name AdManager; this
     * one is the app.ads2 implementation bound as AdRepository.
     */
    val adRepository: Definition<AdRepository> = { app.ads2.AdManager(get()) }
    val languageDetector: Definition<LanguageDetector> = { LanguageDetector() }
    /**
     * The Room database is built here, and chatRepository takes its DAO from it, so ChatRepository
     * can only be resolved when AppDataBase can.
     */
    val appDataBase: Definition<AppDataBase> = { AppDataBase.build(androidContext()) }
    val chatRepository: Definition<ChatRepository> = { get<AppDataBase>().getTranslationDao() }
    val billingClientWrapper: Definition<BillingClientWrapper> = { BillingClientWrapper(androidContext(), get()) }
    val langViewModel: Definition<LangViewModel> = { LangViewModel(get(), get()) }
    val translationViewModel: Definition<TranslationViewModel> = { TranslationViewModel(get(), get(), get(), get()) }
    val settingsViewModel: Definition<SettingsViewModel> = { SettingsViewModel(get(), get(), get()) }
    val conversationViewModelFactory: Definition<ConversationViewModelFactory> = { ConversationViewModelFactory(get()) }
    val dbRepositoryViewModel: Definition<DbRepositoryViewModel> = { DbRepositoryViewModel(get()) }
    val homeViewModel: Definition<HomeViewModel> = { HomeViewModel(get()) }
    val mainViewModel: Definition<MainViewModel> = { MainViewModel(get()) }
    val phrasesViewModel: Definition<PhrasesViewModel> = { PhrasesViewModel(get(), get()) }
    val phraseViewModel: Definition<PhraseViewModel> = { PhraseViewModel(get()) }
    val recentViewModel: Definition<RecentViewModel> = { RecentViewModel() }
    val languageFragmentViewModel: Definition<LanguageFragmentViewModel> = { LanguageFragmentViewModel(get(), get()) }
    val languageViewModel: Definition<LanguageViewModel> = { LanguageViewModel() }
    /**
     * This is app.ads3.AdManager, the imported one, distinct from the app.ads2.AdManager bound as
     * AdRepository above.
     */
    val adManager: Definition<AdManager> = { AdManager(get(), get(), get()) }
    val consentInformation: Definition<ConsentInformation> = { UserMessagingPlatform.getConsentInformation(androidContext()) }

    /** The screens' view models that AppModuleBlock doesn't register (camera tab, feedback). */
    val screenViewModels = module {
        // A separate module, so it takes effect only once it is loaded into Koin alongside the app
        // module. Each viewModel entry gives one instance per ViewModel owner, with
        // CameraViewModel's five parameters resolved by type.
        viewModel { app.viewmodels.CameraViewModel(get(), get(), get(), get(), get()) }
        viewModel { app.ads3.FeedbackViewModel() }
    }
}
