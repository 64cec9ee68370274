// Stand-in for camera-camera2's capture callbacks that complete a future (camera-camera2 is not served): a capture callback holding the completer; the camera device stand-in never calls it.
package camera;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CompleterCallback extends CameraCaptureCallback {
    public final CallbackToFutureAdapter.Completer<Object> completer;
    public final int kind;

    public CompleterCallback(CallbackToFutureAdapter.Completer<Object> completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }
}
