// Stand-in for a CameraX camera2 internal (camera-camera2 is not served): a filter matched against capture results.
package camera;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureFilter {
    boolean matches(TotalCaptureResult result);
}
