// Stands for camera-camera2's SynchronizedCaptureSessionImpl.WaitForRepeatingRequestStart (camera-camera2 is not served): the completer CallbackDispatcher hands it.
package app.ads;

public class RepeatingRequestWaiter {
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object> completer;
}
