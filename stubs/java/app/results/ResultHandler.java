// Stand-in for a helper of the merged kind-switch callback classes that exists nowhere in the served libraries or the project: the camera-provider init callback MultiTaskHandler kind 10 attaches; it does nothing.
package app.results;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import app.surface.ResultSource;

public class ResultHandler implements ResultSource, FutureCallback<Object> {
    public ResultHandler(int kind, Object completer, Object owner) {
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
