// Stand-in for a CameraX camera2 internal (camera-camera2 is not served): the capture callback and filters the kind-switch branches read.
package camera;

import java.util.HashSet;
import java.util.Set;

public class CameraCallbackHolder {
    public Object callback;
    public final Set<CaptureFilter> filters = new HashSet<>();
}
