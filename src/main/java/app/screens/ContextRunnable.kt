/*
 * Runnable for a CameraFragment whose mode is fixed by constructor argument order: (fragment,
 * context) gives type 0, which hands runIfAttached a block that builds and runs a type-1 instance;
 * (context, fragment) gives type 1, which registers a DispatchingHandler with code 25 on the
 * ProcessCameraProvider future, to run on the context's main executor.
 */
package app.screens

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import app.ads4.runIfAttached
import androidx.core.content.ContextCompat as ExecutorCompat
import camera.preview.DispatchingHandler

class ContextRunnable private constructor(
  private val type: Int,
  private val fragment: CameraFragment,
  private val context: Context,
) : Runnable {
  public override fun run() {
    when(type) {
      0 -> {
        fragment.runIfAttached { ContextRunnable(context, fragment).run() }
      }
      else -> {
        // Reuses the pending camera initialization or starts it once
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener(DispatchingHandler(25, fragment, providerFuture),
            ExecutorCompat.getMainExecutor(context))
      }
    }
  }

  public constructor(fragment: CameraFragment, context: Context) : this(0, fragment, context)

  public constructor(context: Context, fragment: CameraFragment) : this(1, fragment, context)
}
