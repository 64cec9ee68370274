/*
 * An immutable value pairing an EGL surface with its width and height. It is compared and hashed
 * on all three fields, so it can serve as a map key or set element.
 */
package camera.surfaceprocessor;

import android.opengl.EGLSurface;

public final class OutputSurface {
   public final EGLSurface eglSurface;
   public final int width;
   public final int height;

   public OutputSurface(EGLSurface eglSurface, int width, int height) {
      // A null surface is rejected at construction so equals and hashCode can dereference it
      // without checks.
      if (eglSurface == null) {
         throw new NullPointerException("Null eglSurface");
      }
      this.eglSurface = eglSurface;
      this.width = width;
      this.height = height;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (other instanceof OutputSurface) {
         OutputSurface surface = (OutputSurface) other;
         return eglSurface.equals(surface.eglSurface)
               && width == surface.width
               && height == surface.height;
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Each step multiplies by 1000003 and XORs in the next field, wrapping on int overflow, so
      // field order affects the hash.
      int hash = 1;
      hash *= 1000003;
      hash ^= eglSurface.hashCode();
      hash *= 1000003;
      hash ^= width;
      hash *= 1000003;
      hash ^= height;
      return hash;
   }

   @Override
   public final String toString() {
      return new StringBuilder("OutputSurface{eglSurface=")
            .append(eglSurface).append(", width=").append(width).append(", height=").append(height).append("}").toString();
   }
}
