// Stand-in for a CameraX camera2 internal (camera-camera2 is not served): the camera members the kind-switch branches call; they do nothing.
package camera;

public class CameraController {
    public Object request;
    public CameraSession session = new CameraSession();

    public static String resolveCameraId(Object request) {
        return null;
    }

    public void logMessage(String message, Throwable error) {
    }

    public void updateBindings() {
    }
}
