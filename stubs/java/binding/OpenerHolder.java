// Stands for camera-camera2's CaptureSession (camera-camera2 is not served): the session opener it holds.
package binding;

public class OpenerHolder {
    public Object opener;
}
