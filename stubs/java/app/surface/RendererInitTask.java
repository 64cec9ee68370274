// Stand-in for a helper of the merged kind-switch callback classes that exists nowhere in the served libraries or the project: the GL renderer init task MultiTaskHandler kind 9 posts; it does nothing.
package app.surface;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.dispatch2.RendererConfig;

public class RendererInitTask implements Runnable {
    public RendererInitTask(DefaultSurfaceProcessor processor, RendererConfig config, CallbackToFutureAdapter.Completer<Object> completer, int kind) {
    }

    @Override
    public void run() {
    }
}
