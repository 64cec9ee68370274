/*
 * Lazily resolves AdRepository from Koin's root scope, passing the optional qualifier and
 * parameters through. The instance therefore comes from the global container.
 */
package app.screens

import android.content.ComponentCallbacks
import app.ads2.AdRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class KoinRootScopeLambda(
    val instance: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> DefinitionParameters)?
) : Function0<AdRepository> {
    /**
     * scopeRegistry is Koin internal API, which needs this opt-in.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): AdRepository {
        return instance.getKoin().scopeRegistry.rootScope.get(
            AdRepository::class,
            qualifier,
            parameters
        )
    }
}
