// Stands for camera-camera2's SynchronizedCaptureSessionBaseImpl device side (camera-camera2 is not served): the camera device compat it creates sessions on.
package callbacks;

public class StateCallbackHolder {
    public Object stateCallback;
}
