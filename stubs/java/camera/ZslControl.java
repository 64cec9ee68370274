// Stand-in for camera-camera2's ZslControlImpl (camera-camera2 is not served): the ring buffer its image listener fills.
package camera;

import androidx.camera.core.internal.utils.ZslRingBuffer;

public class ZslControl {
    public ZslRingBuffer zslRingBuffer;
}
