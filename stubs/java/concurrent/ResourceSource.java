// Stand-in for a CameraX camera2 internal (camera-camera2 is not served): a held resource and the future it comes from.
package concurrent;

import androidx.camera.core.impl.utils.futures.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class ResourceSource {
    public ListenableFuture<Void> source = Futures.immediateFuture(null);

    public void acquire() {
    }
}
