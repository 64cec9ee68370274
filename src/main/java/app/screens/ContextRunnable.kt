package app.screens

import android.content.Context
import androidx.concurrent.futures.n_2
import com.bumptech.glide.d_2
import app.ads4.runIfAttached
import com.almefen.translator.translate.all.languages.translator.app.compat.ExecutorCompat
import app.dispatch.MultiTaskHandler
import app.dispatch2.FutureCallback
import app.dispatch2.WorkerTask
import com.almefen.translator.translate.all.languages.translator.app.futures.FutureChains
import com.almefen.translator.translate.all.languages.translator.camera.preview.CameraInstance
import camera.preview.DispatchingHandler
import com.almefen.translator.translate.all.languages.translator.camera.provider.CameraProviderStore
import com.almefen.translator.translate.all.languages.translator.camera.provider.ProviderBinder

/**
 * type 0 hands the fragment work to runIfAttached, and type 1 obtains the camera provider. The
 * constructor argument order decides the type.
 */
class ContextRunnable private constructor(
  private val type: Int,
  private val fragment: CameraFragment,
  private val context: Context,
) : Runnable {
  public override fun run() {
    when(type) {
      0 -> {
        fragment.runIfAttached(MultiTaskHandler(6, fragment, context))
      }
      else -> {
        val store = CameraProviderStore.instance
        // Reuse the pending camera initialization or start it once under the store's lock
        val initFuture = synchronized(store.lock) {
          var future = store.initFuture
          if (future == null) {
            val camera = CameraInstance(context, null)
            future = n_2.a(WorkerTask(10, store, camera))
            store.initFuture = future
          }
          future
        }
        val binder = ProviderBinder(context)
        val directExecutor = d_2.m()
        val providerFuture = FutureChains.transform(initFuture, FutureCallback(binder, 7), directExecutor)
        // The listener runs on the context's main executor, so DispatchingHandler sees the
        // provider result on the main thread.
        providerFuture.addListener(DispatchingHandler(25, fragment, providerFuture),
            ExecutorCompat.getMainExecutor(context))
      }
    }
  }

  /**
   * Fragment first selects type 0.
   */
  public constructor(fragment: CameraFragment, context: Context) : this(0, fragment, context)

  /**
   * Context first selects type 1.
   */
  public constructor(context: Context, fragment: CameraFragment) : this(1, fragment, context)
}
