/*
 * Holds one requested snapshot: the JPEG quality, the rotation in degrees, and the completer that
 * resolves the caller's future. SnapshotResolver.attachCompleter builds it from its left and right
 * values and passes it, inside a task, to DefaultSurfaceProcessor.
 */
package camera.surfaceprocessor;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class PendingSnapshot {
   public final int jpegQuality;
   public final int rotationDegrees;
   public final CallbackToFutureAdapter.Completer completer;

   public PendingSnapshot(int jpegQuality, int rotationDegrees, CallbackToFutureAdapter.Completer completer) {
      this.jpegQuality = jpegQuality;
      this.rotationDegrees = rotationDegrees;
      this.completer = completer;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (other instanceof PendingSnapshot) {
         PendingSnapshot snapshot = (PendingSnapshot) other;
         // Matching settings alone do not make two requests equal; the completers must be equal
         // too.
         return jpegQuality == snapshot.jpegQuality
               && rotationDegrees == snapshot.rotationDegrees
               && completer.equals(snapshot.completer);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      int hash = 1;
      hash *= 1000003;
      hash ^= jpegQuality;
      hash *= 1000003;
      hash ^= rotationDegrees;
      hash *= 1000003;
      hash ^= completer.hashCode();
      return hash;
   }

   @Override
   public final String toString() {
      return "PendingSnapshot{jpegQuality=" + jpegQuality + ", rotationDegrees=" + rotationDegrees + ", completer=" + completer + "}";
   }
}
