// Stand-in for camera-camera2's Camera2CapturePipeline (camera-camera2 is not served): its wait limit and the capture-result listeners of the camera control.
package camera;

import java.util.ArrayList;
import java.util.List;

public class StillCaptureController {
    public long waitTimeout;
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();

    public static class ListenerRegistry {
        public final List<Object> listeners = new ArrayList<>();

        public void addListener(Object listener) {
            listeners.add(listener);
        }
    }
}
