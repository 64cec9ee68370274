/*
 * Sets up process-wide state when the app starts: onCreate observes the process lifecycle, adds an
 * analytics logger to the shared logger list, starts Koin, applies the saved theme, launches two
 * coroutine tasks on the IO dispatcher and, when online, fetches remote config. Both lazy
 * properties resolve through Koin, so they must not be read before startKoin runs. The startup job
 * is kept so the ON_STOP handler can cancel it. CameraX gets its default Camera2 configuration
 * from here.
 */
package com.almefen.translator.translate.all.languages.translator.app.di

import android.app.Application
import android.os.Build
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.camera.core.CameraXConfig

import androidx.camera.camera2.Camera2Config
import com.bumptech.glide.d_2
import jobs.BackgroundJob
import jobs.DispatcherRegistry
import jobs.launchJob
import logging.AppLoggerCompat
import logging.EventLoggerBase
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import app.ads2.AppRepository
import app.ads2.AppRepositoryImpl
import scope.CoroutineScopes
import app.di.ForegroundCoroutineTask
import app.di.StartupCoroutineTask
import app.ads4.AnalyticsEventLogger
import app.ads4.LocalPreferences
import app.ads4.isNetworkAvailable

open class AppStart : Application(), androidx.lifecycle.LifecycleObserver, CameraXConfig.Provider {

    /**
     * Null until onCreate launches StartupCoroutineTask; the ForegroundCoroutineTask job is not
     * stored, so ON_STOP never cancels it.
     */
    var backgroundJob : BackgroundJob? = null
    /**
     * Read only in onCreate when a network is available; the value is then cast to
     * AppRepositoryImpl, so the Koin binding must be that class.
     */
    val firebaseConfigLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AppRepository>()
    }

    /**
     * Resolved from Koin on first access; creation is synchronized.
     */
    val dependencyLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<LocalPreferences>()
    }

    /**
     * Supplies the default camera configuration.
     */
    override fun getCameraXConfig(): CameraXConfig = Camera2Config.defaultConfig()

    /**
     * Registers the lifecycle observer and logging, starts Koin, applies the saved theme
     * and starts the background work.
     */
    override fun onCreate() {
        super.onCreate()

        // Observing the process lifecycle means ON_START and ON_STOP follow the whole app, not a
        // single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Register the analytics tree with the shared logger
        val logger = AppLoggerCompat.logger
        val tree: EventLoggerBase = AnalyticsEventLogger()
        // Rejects registering the shared logger as one of its own trees.
        if (tree === logger) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        val trees = AppLoggerCompat.trees
        // Locking the list keeps the cached array snapshot in step with the list when trees are
        // added concurrently.
        synchronized(trees) {
            trees.add(tree)
            AppLoggerCompat.treeArray = trees.toTypedArray()
        }
        logger.tag("AppStart")
        logger.debug("onCreate: Release")

        startKoin {
            androidContext(this@AppStart)
            modules(app.di.AppModules.appModule, app.di.ModuleDefinitions.screenViewModels)
        }
        // Apply the saved theme
        LocalPreferences.getInstance(this)?.let { localPreferences ->
            val preferences = localPreferences.sharedPreferences
            // Only applies when nothing is saved: API 29 and up default to "System default", older
            // devices to "Light mode", so a fresh install on API 28 passes "Light mode".
            val isDarkMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                preferences.getString("isThemeEnable", "System default")
            } else {
                preferences.getString("isThemeEnable", "Light mode")
            }
            if (isDarkMode != null) {
                d_2.saveTheme(this, isDarkMode)
            }
        }

        Log.e("CHECK_APP_FOREGROUND", "onAppBackground: 0")

        val ioDispatcher = DispatcherRegistry.io
        // Each task gets its own scope on the IO dispatcher; only the startup job is retained.
        backgroundJob = launchJob(CoroutineScopes.create(ioDispatcher), block = StartupCoroutineTask(this, null))

        launchJob(CoroutineScopes.create(ioDispatcher), block = ForegroundCoroutineTask(this@AppStart, null))

        // Offline, no fetch is started and the listener is never called.
        if (isNetworkAvailable(this@AppStart)) {

            // The fetched config's in-app update method is kept for the splash's update check.
            @Suppress("UNCHECKED_CAST")
            (firebaseConfigLazy.value as AppRepositoryImpl).remoteConfig.fetchAndActivate()
                .addOnCompleteListener(app.di.RemoteConfigCompleteListener(this@AppStart, 0) as com.google.android.gms.tasks.OnCompleteListener<Boolean>)
        }
    }

    /**
     * Called when the app moves to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {

    }

  /**
   * After cancelling the startup job, the observer is removed, so later ON_START and ON_STOP
   * events no longer reach this instance.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onAppBackground() {
      Log.e("CHECK_APP_FOREGROUND", "onAppBackground finish: " )
      backgroundJob?.cancel(null)
      ProcessLifecycleOwner.get().lifecycle.removeObserver(this@AppStart)
  }
}
