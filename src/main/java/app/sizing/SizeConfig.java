/*
 * A mutable pair of a Size and an int quality, with a shared DEFAULT whose size is null and
 * quality is 0.
 */
package app.sizing;

import android.util.Size;

import androidx.annotation.NonNull;

public final class SizeConfig {
   public static final SizeConfig DEFAULT;
   public Size size;
   public int quality;

   static {
      SizeConfig config = new SizeConfig();
      config.size = null;
      config.quality = 0;
      DEFAULT = config;
   }

   public SizeConfig(@NonNull Size size, int quality) {
      this.size = size;
      this.quality = quality;
   }

   public SizeConfig() {
   }
}
