// Stand-in for Crashlytics' CrashlyticsWorker (absent from the served Crashlytics): its two task continuations; they pass nothing on.
package com.google.firebase.crashlytics.internal;

import com.google.android.gms.tasks.Task;

public class CrashlyticsWorker {
    public static Object a(Task<?> task) {
        return null;
    }

    public static Object b(Task<?> task) {
        return null;
    }

    public static Object d(Runnable runnable, Task<?> task) {
        runnable.run();
        return null;
    }
}
