// Stands for camera-camera2's CameraAccessExceptionCompat (camera-camera2 is not served).
package session;

public class SessionOpenException extends Exception {
}
