/*
 * Registers the app's dependencies in a Koin module by building one BeanDefinition per type on the
 * root scope and adding it to the module's definitions. Each block follows the same order: fresh
 * Options from makeOptions, then a BeanDefinition that pairs the lookup type with its creation
 * lambda from ModuleDefinitions or DefinitionLambda, then addDefinition. Services, Firebase
 * objects, repositories, the database, billing and consent information are Kind.Single and built
 * on first request. The screen-level types are Kind.Factory and are flagged as view models right
 * after they are added. AppModules hands the shared instance to module(), which runs invoke to
 * fill appModule.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import app.ads2.AppRepository
import app.ads2.AdRepository
import app.ads2.DbRepository
import app.ads2.ListenerHolder
import app.ads2.NetworkRepository
import app.ads2.TinyDbRepository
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
import com.google.android.ump.ConsentInformation
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.almefen.translator.translate.all.languages.translator.app.data.local.database.AppDataBase
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import mainfragment.ads.MainViewModel
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition

/**
 * Serves as the declaration block that Koin's module() calls with the Module being built; it keeps
 * no state of its own, so one shared instance is enough.
 */
class AppModuleBlock(arity: Int) : Lambda<Unit>(arity), Function1<Module, Unit> {
    /**
     * Adds 32 definitions in one pass: 18 singles, then 13 factories, then one more single.
     * Lookups go by type, so this order does not decide which lambda runs; it only decides which
     * beanDefinition each setIsViewModel call sees.
     */
    override fun invoke(module: Module) {
        // With override set to false, a second definition for the same type is refused rather than
        // replacing this one. With createdAtStart set to false, the instance is created on the
        // first get and not when Koin starts.
        var definition = module.makeOptions(false, false)

        // The arguments are, in order: the root scope; the primary type used as the lookup key; a
        // null qualifier, so lookups match on type alone; the creation lambda; the kind; no
        // secondary types, so only FirebaseRemoteConfig::class resolves it; and the options.
        var beanDefinition: BeanDefinition<*> = BeanDefinition(
            module.rootScope,
            FirebaseRemoteConfig::class,
            null,
            ModuleDefinitions.remoteConfig,
            Kind.Single,
            emptyList(),
            definition
        )

        // A definition becomes resolvable only once it is in module.definitions; building a
        // BeanDefinition without this call registers nothing.
        module.definitions.addDefinition(beanDefinition)

        // A new Options object is made for each bean instead of reusing the previous one, so each
        // definition keeps its own flags even though the values match.
        definition = module.makeOptions(false, false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            LanguageCatalog::class,
            null,
            ModuleDefinitions.languageCatalog,
            Kind.Single,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        definition = module.makeOptions(false, false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            ConfigSource::class,
            null,
            ModuleDefinitions.configSource,
            Kind.Single,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        definition = module.makeOptions(false, false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            NetworkClient::class,
            null,
            ModuleDefinitions.networkClient,
            Kind.Single,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        definition = module.makeOptions(false, false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            LocalPreferences::class,
            null,
            ModuleDefinitions.localPreferences,
            Kind.Single,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        definition = module.makeOptions(false, false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            FirebaseAnalytics::class,
            null,
            ModuleDefinitions.firebaseAnalytics,
            Kind.Single,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        definition = module.makeOptions(false, false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            TranslatorModelHolder::class,
            null,
            ModuleDefinitions.translatorModelHolder,
            Kind.Single,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        definition = module.makeOptions(false, false)
        // GalleryRepository comes from DefinitionLambda variant 0, which calls its no-argument
        // constructor and reads nothing from the scope.
        beanDefinition = BeanDefinition(
            module.rootScope,
            GalleryRepository::class,
            null,
            DefinitionLambda.singleInstance,
            Kind.Single,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        definition = module.makeOptions(false, false)
        // AppRepository is built by DefinitionLambda variant 1 as an AppRepositoryImpl that pulls
        // LanguageCatalog, ConfigSource, FirebaseRemoteConfig and FirebaseAnalytics from the
        // scope, all of them singles registered in this block. Despite the lambda's name,
        // Kind.Single makes Koin run it once, and every later get returns that same object.
        // Because the secondary types are empty, only a request for AppRepository finds it, not a
        // request for AppRepositoryImpl.
        beanDefinition = BeanDefinition(
            module.rootScope,
            AppRepository::class,
            null,
            DefinitionLambda.factoryInstance,
            Kind.Single,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        definition = module.makeOptions(false, false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            NetworkRepository::class,
            null,
            ModuleDefinitions.networkRepository,
            Kind.Single,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        definition = module.makeOptions(false, false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            TinyDbRepository::class,
            null,
            ModuleDefinitions.tinyDbRepository,
            Kind.Single,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        definition = module.makeOptions(false, false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            DbRepository::class,
            null,
            ModuleDefinitions.dbRepository,
            Kind.Single,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        definition = module.makeOptions(false, false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            ListenerHolder::class,
            null,
            ModuleDefinitions.listenerHolder,
            Kind.Single,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        definition = module.makeOptions(false, false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            AdRepository::class,
            null,
            ModuleDefinitions.adRepository,
            Kind.Single,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        definition = module.makeOptions(false, false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            LanguageDetector::class,
            null,
            ModuleDefinitions.languageDetector,
            Kind.Single,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        definition = module.makeOptions(false, false)
        // AppDataBase is a single, so every consumer shares one database object instead of each
        // lookup creating its own.
        beanDefinition = BeanDefinition(
            module.rootScope,
            AppDataBase::class,
            null,
            ModuleDefinitions.appDataBase,
            Kind.Single,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        definition = module.makeOptions(false, false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            ChatRepository::class,
            null,
            ModuleDefinitions.chatRepository,
            Kind.Single,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        definition = module.makeOptions(false, false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            BillingClientWrapper::class,
            null,
            ModuleDefinitions.billingClientWrapper,
            Kind.Single,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        // The screen-level types start here. makeOptions(false) leaves createdAtStart at its
        // default of false, and Kind.Factory makes Koin run the lambda on every get; for example,
        // two separate gets of LangViewModel yield two distinct objects.
        definition = module.makeOptions(false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            LangViewModel::class,
            null,
            ModuleDefinitions.langViewModel,
            Kind.Factory,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        // setIsViewModel must run on the definition just added, before beanDefinition is
        // reassigned. Moved below the next assignment, it would flag the following type instead
        // and leave LangViewModel unflagged.
        beanDefinition.setIsViewModel()
        definition = module.makeOptions(false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            TranslationViewModel::class,
            null,
            ModuleDefinitions.translationViewModel,
            Kind.Factory,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        beanDefinition.setIsViewModel()
        definition = module.makeOptions(false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            SettingsViewModel::class,
            null,
            ModuleDefinitions.settingsViewModel,
            Kind.Factory,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        beanDefinition.setIsViewModel()
        definition = module.makeOptions(false)
        // ConversationViewModelFactory is registered and flagged the same way as the view models,
        // so it is also a new instance per get.
        beanDefinition = BeanDefinition(
            module.rootScope,
            ConversationViewModelFactory::class,
            null,
            ModuleDefinitions.conversationViewModelFactory,
            Kind.Factory,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        beanDefinition.setIsViewModel()
        definition = module.makeOptions(false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            DbRepositoryViewModel::class,
            null,
            ModuleDefinitions.dbRepositoryViewModel,
            Kind.Factory,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        beanDefinition.setIsViewModel()
        definition = module.makeOptions(false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            HomeViewModel::class,
            null,
            ModuleDefinitions.homeViewModel,
            Kind.Factory,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        beanDefinition.setIsViewModel()
        definition = module.makeOptions(false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            MainViewModel::class,
            null,
            ModuleDefinitions.mainViewModel,
            Kind.Factory,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        beanDefinition.setIsViewModel()
        definition = module.makeOptions(false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            PhrasesViewModel::class,
            null,
            ModuleDefinitions.phrasesViewModel,
            Kind.Factory,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        beanDefinition.setIsViewModel()
        definition = module.makeOptions(false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            PhraseViewModel::class,
            null,
            ModuleDefinitions.phraseViewModel,
            Kind.Factory,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        beanDefinition.setIsViewModel()
        definition = module.makeOptions(false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            RecentViewModel::class,
            null,
            ModuleDefinitions.recentViewModel,
            Kind.Factory,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        beanDefinition.setIsViewModel()
        definition = module.makeOptions(false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            LanguageFragmentViewModel::class,
            null,
            ModuleDefinitions.languageFragmentViewModel,
            Kind.Factory,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        beanDefinition.setIsViewModel()
        definition = module.makeOptions(false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            LanguageViewModel::class,
            null,
            ModuleDefinitions.languageViewModel,
            Kind.Factory,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        beanDefinition.setIsViewModel()
        definition = module.makeOptions(false)
        // AdManager is registered as a factory like the screen types, so it is not shared: each
        // get builds a new AdManager.
        beanDefinition = BeanDefinition(
            module.rootScope,
            AdManager::class,
            null,
            ModuleDefinitions.adManager,
            Kind.Factory,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)

        // This flags AdManager, the last factory; the next block returns to the two-flag
        // makeOptions form for a single.
        beanDefinition.setIsViewModel()
        // ConsentInformation goes back to Kind.Single with no setIsViewModel call, so it behaves
        // like the services at the top: built once on first get and then shared.
        definition = module.makeOptions(false, false)
        beanDefinition = BeanDefinition(
            module.rootScope,
            ConsentInformation::class,
            null,
            ModuleDefinitions.consentInformation,
            Kind.Single,
            emptyList(),
            definition
        )

        module.definitions.addDefinition(beanDefinition)
    }

    companion object {
        /**
         * Arity 1 matches invoke's single Module argument; this one instance is what AppModules
         * passes to module().
         */
        val instance = AppModuleBlock(1)
    }
}
