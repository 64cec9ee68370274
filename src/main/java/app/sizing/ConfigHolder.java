/*
 * Holds an aspect-ratio strategy, a SizeConfig and an int rotation together in final fields that
 * the constructor sets once.
 */
package app.sizing;

import androidx.camera.core.resolutionselector.AspectRatioStrategy;

public final class ConfigHolder {
   public final AspectRatioStrategy mode;
   public final SizeConfig sizeConfig;
   public final int rotation;

   public ConfigHolder(AspectRatioStrategy mode, SizeConfig sizeConfig, int rotation) {
      this.mode = mode;
      this.sizeConfig = sizeConfig;
      this.rotation = rotation;
   }
}
