// Stand-in for a CameraX camera2 internal (camera-camera2 is not served): the listener the kind-switch branches notify.
package cameracore;

public interface ChangeListener {
    void onChange(ChangeEvent event);

    void onCallback(ChangeCallback callback);
}
