/*
 * Interpolates linearly between the entries of an evenly spaced value table, and clamps fractions
 * outside 0 to 1; the table needs at least two values.
 */
package app.animation;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
   public final float[] values;
   public final float step;

   public LookupInterpolator(float[] values) {
      this.values = values;
      this.step = 1.0F / (float)(values.length - 1);
   }

   @Override
   public final float getInterpolation(float fraction) {
      if (fraction >= 1.0F) {
         return 1.0F;
      } else if (fraction <= 0.0F) {
         return 0.0F;
      } else {
         float[] values = this.values;
         // For example, with five values and fraction 0.6, index is 2 and the result is values[2]
         // + 0.4 × (values[3] − values[2]). The cap keeps index + 1 inside the array.
         int index = Math.min((int)((float)(values.length - 1) * fraction), values.length - 2);
         float step = this.step;
         float start = values[index];
         return (values[index + 1] - start) * ((fraction - (float)index * step) / step) + start;
      }
   }
}
