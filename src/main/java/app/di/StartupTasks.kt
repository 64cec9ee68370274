package app.di

import app.ads2.DbRepository
import android.app.Application
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext
import kotlin.coroutines.Continuation

/** Start-up work on IO: initialises the Mobile Ads SDK. */
class StartupCoroutineTask(private val app: Application, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MobileAds.initialize(app) {}
    }
}

/** Start-up work on IO: fills the language table from the catalog the first time. */
class ForegroundCoroutineTask(private val app: Application, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val languages = GlobalContext.get().get<DbRepository>()
        if (!languages.hasLanguages()) languages.saveLanguages()
    }
}
