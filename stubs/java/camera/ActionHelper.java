// Stand-in for camera-camera2's AE pre-capture task of Camera2CapturePipeline (camera-camera2 is not served): the camera control state it reads and the flag it sets.
package camera;

import androidx.camera.core.impl.CaptureConfig;
import java.util.List;

public class ActionHelper {
    public final Control control = new Control();
    public final PrecaptureState precaptureState = new PrecaptureState();

    public static class Control {
        public final State state = new State();
    }

    public static class State {
        public boolean isActive;
        public int templateType;
        public final Session session = new Session();
    }

    /** Requests submitted to the camera device stand-in are dropped. */
    public static class Session {
        public void submitRequests(List<CaptureConfig> requests) {
        }
    }

    public static class PrecaptureState {
        public boolean pending;
    }
}
