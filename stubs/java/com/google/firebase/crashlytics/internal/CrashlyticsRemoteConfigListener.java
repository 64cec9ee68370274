// Stand-in for Crashlytics' CrashlyticsRemoteConfigListener (absent from the served Crashlytics): a type only.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {
}
