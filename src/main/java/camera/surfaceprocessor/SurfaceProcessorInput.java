/*
 * A value pairing the SurfaceEdge a processor node reads from with the list of output
 * configurations it must produce, exposed through the SurfaceProcessorNode.In getters.
 */
package camera.surfaceprocessor;

import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;

import java.util.ArrayList;
import java.util.List;

public final class SurfaceProcessorInput extends SurfaceProcessorNode.In {
   public final SurfaceEdge surfaceEdge;
   public final ArrayList outConfigs;

   public SurfaceProcessorInput(SurfaceEdge surfaceEdge, ArrayList outConfigs) {
      if (surfaceEdge == null) {
         throw new NullPointerException("Null surfaceEdge");
      }
      this.surfaceEdge = surfaceEdge;
      this.outConfigs = outConfigs;
   }

   @Override
   public final List getOutConfigs() {
      // Returns the stored list itself, so changes made through it are seen by equals and
      // hashCode.
      return outConfigs;
   }

   @Override
   public final SurfaceEdge getSurfaceEdge() {
      return surfaceEdge;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      // Any SurfaceProcessorNode.In with equal getter values matches, not only this class. List
      // order matters in the comparison.
      if (other instanceof SurfaceProcessorNode.In) {
         SurfaceProcessorNode.In input = (SurfaceProcessorNode.In) other;
         return surfaceEdge.equals(input.getSurfaceEdge())
               && outConfigs.equals(input.getOutConfigs());
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Uses the same multiply-by-1000003 and XOR scheme over the edge and the list hash. The list
      // hash depends on element order, which matches equals.
      int hash = 1;
      hash *= 1000003;
      hash ^= surfaceEdge.hashCode();
      hash *= 1000003;
      hash ^= outConfigs.hashCode();
      return hash;
   }

   @Override
   public final String toString() {
      return "In{surfaceEdge=" + surfaceEdge + ", outConfigs=" + outConfigs + "}";
   }
}
