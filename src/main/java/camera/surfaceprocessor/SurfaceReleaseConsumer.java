/*
 * Final cleanup for one input surface of DefaultSurfaceProcessor, run as a Consumer whose argument
 * is ignored.
 */
package camera.surfaceprocessor;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import util.Consumer;

// Frees the input texture and surface, then lets the processor check whether it can shut down.
public final class SurfaceReleaseConsumer implements Consumer {
   public final DefaultSurfaceProcessor processor;
   public final SurfaceTexture surfaceTexture;
   public final Surface surface;

   public SurfaceReleaseConsumer(DefaultSurfaceProcessor processor, SurfaceTexture surfaceTexture, Surface surface) {
      this.processor = processor;
      this.surfaceTexture = surfaceTexture;
      this.surface = surface;
   }

   @Override
   public final void accept(Object result) {
      DefaultSurfaceProcessor processor = this.processor;
      SurfaceTexture surfaceTexture = this.surfaceTexture;
      // The frame listener is detached before release so no frame callback reaches a released
      // texture.
      surfaceTexture.setOnFrameAvailableListener(null);
      surfaceTexture.release();
      this.surface.release();
      // Decremented before releaseIfUnused runs, so that call already sees this surface as gone.
      --processor.activeSurfaceCount;
      processor.releaseIfUnused();
   }
}
