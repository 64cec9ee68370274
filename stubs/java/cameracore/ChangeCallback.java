// Stand-in for a CameraX camera2 internal (camera-camera2 is not served): a callback, a type only.
package cameracore;

public class ChangeCallback {
}
