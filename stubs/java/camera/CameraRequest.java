// Stand-in for a CameraX camera2 internal (camera-camera2 is not served): a capture request, a type only.
package camera;

public class CameraRequest {
}
