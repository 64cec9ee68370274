// Stand-in for a CameraX camera2 capture session (camera-camera2 is not served); a type only.
package app.session;

public class CaptureSession {
}
