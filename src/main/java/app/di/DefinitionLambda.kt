/*
 * Supplies the creation lambdas for two singletons registered in AppModuleBlock, choosing what to
 * build by the fixed variant set in the companion.
 */
package app.di

import app.ads2.AppRepositoryImpl
import app.ads4.ConfigSource
import app.ads4.GalleryRepository
import app.ads4.LanguageCatalog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** [variant] 0 builds the gallery repository, any other value the app repository. */
class DefinitionLambda(arity: Int, val variant: Int) : Lambda<Any>(arity),
    Function2<Scope, DefinitionParameters, Any> {
    /**
     * Koin calls this with the resolving scope, and the parameters are ignored. Each scope.get
     * looks up its type with no qualifier, so a missing definition for any of the four types makes
     * this call fail.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        return when (variant) {
            0 -> GalleryRepository()
            else -> AppRepositoryImpl(
                scope.androidContext(),
                scope.get(LanguageCatalog::class, null, null),
                scope.get(ConfigSource::class, null, null),
                scope.get(FirebaseRemoteConfig::class, null, null),
                scope.get(FirebaseAnalytics::class, null, null)
            )
        }
    }

    companion object {
        val singleInstance = DefinitionLambda(2, 0)

        val factoryInstance = DefinitionLambda(2, 1)
    }
}
