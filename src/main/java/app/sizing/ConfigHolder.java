package app.sizing;

/**
 * Values are kept as given; null mode or config and any rotation are accepted unchecked.
 */
public final class ConfigHolder {
   public final ScaleMode mode;
   public final SizeConfig sizeConfig;
   public final int rotation;

   public ConfigHolder(ScaleMode mode, SizeConfig sizeConfig, int rotation) {
      this.mode = mode;
      this.sizeConfig = sizeConfig;
      this.rotation = rotation;
   }
}
