/*
 * Holds one object and two ints for three callback roles. As a future resolver, target is a
 * DefaultSurfaceProcessor and the ints are JPEG quality and rotation. As an insets listener,
 * target is a MarginLayoutParams and the ints are base margins. As the one-method callback, it
 * forwards all of them to r0_2.l.
 */
package camera.surfaceprocessor;

import android.view.View;
import android.view.ViewGroup;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.dispatch2.CompleterCallback;
import app.dispatch2.FutureCallback;

import com.applovin.impl.hc;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;

import compat.InsetsCompat;
import compat.OnInsetsListener;

// Shared by three callbacks; the meaning of target, left and right depends on which one is invoked.
public final class SnapshotResolver implements CallbackToFutureAdapter.Resolver, hc.a_2, OnInsetsListener {
   public final Object target;
   public final int left;
   public final int right;

   public SnapshotResolver(int left, int right, Object target) {
      this.target = target;
      this.left = left;
      this.right = right;
   }

   @Override
   public void a(Object value) {
      int right = this.right;
      s0_2 result = (s0_2) value;
      r0_2.l((s0_2.a_2)this.target, this.left, right, result);
   }

   @Override
   public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
      // Each margin is the system inset plus the fixed base. For example, a left inset of 24 with
      // left 16 gives leftMargin 40. The insets are returned unchanged.
      int leftMargin = insets.getLeftInset() + this.left;
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)this.target;
      params.leftMargin = leftMargin;
      params.rightMargin = insets.getRightInset() + this.right;
      return insets;
   }

   @Override
   public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
      DefaultSurfaceProcessor processor = (DefaultSurfaceProcessor)this.target;
      int jpegQuality = this.left;
      int rotationDegrees = this.right;
      PendingSnapshot snapshot = new PendingSnapshot(jpegQuality, rotationDegrees, completer);
      // Scheduled through executeSafely, paired with a fallback built on the same completer.
      FutureCallback task = new FutureCallback(17, processor, snapshot);
      CompleterCallback fallback = new CompleterCallback(completer, 6);
      processor.executeSafely(task, fallback);
      // The returned string only labels the future, for example in its toString.
      return "DefaultSurfaceProcessor#snapshot";
   }
}
