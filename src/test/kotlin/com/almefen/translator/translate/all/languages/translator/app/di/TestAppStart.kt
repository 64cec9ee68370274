package com.almefen.translator.translate.all.languages.translator.app.di

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * The application Robolectric creates in place of AppStart (its "Test" + name rule). Android
 * starts the manifest's content providers (Firebase, ML Kit) before Application.onCreate;
 * Robolectric does not, so this does it first, then runs AppStart as it is. Robolectric also makes
 * a new application for each test in one JVM, so the previous test's Koin is stopped first.
 */
class TestAppStart : AppStart() {
    override fun onCreate() {
        // Android's runtime has a default handler (it ends the process); Crashlytics chains to it.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        val providers = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers
        for (info in providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
        org.koin.core.context.stopKoin()
        // A process starts with no preferences singleton; the previous test's would hold its old store.
        app.ads4.LocalPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }
}
