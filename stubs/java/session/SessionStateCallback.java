// Stands for camera-camera2's CameraDeviceCompat (camera-camera2 is not served): creating a capture session on the camera device stand-in does nothing.
package session;

import config.SessionSettings;

public class SessionStateCallback {
    public void applyConfig(SessionSettings settings) throws SessionOpenException {
    }
}
