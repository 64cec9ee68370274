// Stand-in for a CameraX camera2 internal (camera-camera2 is not served): the pending requests and per-request constraint SwitchRunnable reads.
package camera;

import androidx.camera.core.impl.utils.futures.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;

public class CameraImpl {
    public final List<CameraRequest> pendingRequests = new ArrayList<>();

    public ListenableFuture<Void> constraintFor(CameraRequest request) {
        return Futures.immediateFuture(null);
    }
}
