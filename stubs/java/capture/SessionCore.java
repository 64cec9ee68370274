// Stands for camera-camera2's SynchronizedCaptureSessionBaseImpl (camera-camera2 is not served): the session state its openCaptureSession resolver sets.
package capture;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.List;

public class SessionCore {
    public final Object lock = new Object();
    public List<DeferrableSurface> configuredSurfaces;
    public CallbackToFutureAdapter.Completer<Object> openCaptureSessionCompleter;

    /** Gives back the use counts of the surfaces held so far and forgets them. */
    public void clearConfiguredSurfaces() {
        if (configuredSurfaces != null) {
            for (DeferrableSurface surface : configuredSurfaces) surface.decrementUseCount();
            configuredSurfaces = null;
        }
    }
}
