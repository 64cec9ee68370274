package app.sizing;

import androidx.camera.core.resolutionselector.AspectRatioStrategy;

public final class DefaultState {
   public final int index;

   public DefaultState() {
      // Reads the default strategy only so that AspectRatioStrategy is initialised.
      AspectRatioStrategy mode = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;
      // No constructor sets any other value, so index is always 0.
      this.index = 0;
   }
}
