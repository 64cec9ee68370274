// Stand-in for camera-camera2's Camera2CapturePipeline.ResultListener (camera-camera2 is not served): its future, whose completer it keeps.
package camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

public class ResultWaiter {
    public CallbackToFutureAdapter.Completer<Object> completer;
    public final ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(c -> {
        completer = c;
        return "waitFor3AResult";
    });

    public ResultWaiter(long timeout, Object checker) {
    }
}
