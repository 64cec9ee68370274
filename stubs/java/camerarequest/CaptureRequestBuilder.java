// Stand-in for camera-camera2's Camera2ImplConfig.Builder (camera-camera2 is not served): capture request options kept as CameraX config options.
package camerarequest;

import android.hardware.camera2.CaptureRequest;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;

public class CaptureRequestBuilder {
    private final MutableOptionsBundle options = MutableOptionsBundle.create();

    public <T> void set(CaptureRequest.Key<T> key, T value) {
        options.insertOption(Config.Option.create("camera2.captureRequest.option." + key.getName(), Object.class, key), value);
    }

    public Config build() {
        return options;
    }
}
