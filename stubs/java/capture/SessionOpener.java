// Stands for camera-camera2's SynchronizedCaptureSession.Opener (camera-camera2 is not served): opening a capture session on the camera device stand-in succeeds at once.
package capture;

import android.hardware.camera2.CameraDevice;
import com.google.common.util.concurrent.ListenableFuture;
import config.SessionSettings;
import java.util.List;

public class SessionOpener {
    public static ListenableFuture<Object> openSession(SessionOpener opener, CameraDevice device, SessionSettings settings, List<?> surfaces) {
        return androidx.camera.core.impl.utils.futures.Futures.immediateFuture(null);
    }
}
