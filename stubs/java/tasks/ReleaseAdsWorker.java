// Stands for camera-camera2's session-config update runnable (camera-camera2 is not served): on the camera device stand-in the update completes at once.
package tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class ReleaseAdsWorker implements Runnable {
    private final CallbackToFutureAdapter.Completer<Object> completer;

    public ReleaseAdsWorker(int kind, Object session, CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
