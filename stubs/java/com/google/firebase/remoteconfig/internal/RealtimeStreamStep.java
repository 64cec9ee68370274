// Stand-in for the private lambda of Firebase's ConfigRealtimeHttpClient that runs the realtime stream on a new connection (synthetic in the served library, so it can't be called); it does nothing.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RealtimeStreamStep {
    public static Task<Object> a(ConfigRealtimeHttpClient client, Task<?> connectionTask, Task<?> task) {
        return Tasks.forResult(null);
    }
}
