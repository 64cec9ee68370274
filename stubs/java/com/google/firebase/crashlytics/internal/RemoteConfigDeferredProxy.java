// Stand-in for Crashlytics' RemoteConfigDeferredProxy (absent from the served Crashlytics): its handler for the deferred Remote Config; it subscribes nothing.
package com.google.firebase.crashlytics.internal;

public class RemoteConfigDeferredProxy {
    public static void a(CrashlyticsRemoteConfigListener listener, com.google.firebase.inject.Provider<?> provider) {
    }
}
