// Stand-in for a CameraX camera2 internal (camera-camera2 is not served): the resolver DispatchRunnable kind 12 builds a future from; it never completes it.
package delayed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import camera.CameraSession;

public class DelayedCallable implements CallbackToFutureAdapter.Resolver<Boolean> {
    public DelayedCallable(CameraSession session, long timestamp) {
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Boolean> completer) {
        return "DelayedCallable";
    }
}
