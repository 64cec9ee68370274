// Stand-in for a CameraX camera2 internal (camera-camera2 is not served): the session members the kind-switch branches read; empty.
package camera;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CameraSession {
    public final Callbacks callbacks = new Callbacks();
    public final Map<String, UseCaseState> useCases = new HashMap<>();

    public long timestamp() {
        return 0L;
    }

    public boolean isAvailable(String cameraId) {
        return false;
    }

    public static class Callbacks {
        public final Set<Object> registries = new HashSet<>();
        public final Map<Object, Object> map = new HashMap<>();
    }

    public static class UseCaseState {
        public boolean isActive;
        public boolean isPinned;
    }

    /** The camera executor: runs each task at once on the calling thread. */
    public final java.util.concurrent.Executor mCameraExecutor = Runnable::run;
}
