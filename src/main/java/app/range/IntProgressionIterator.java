/*
 * Walks an int arithmetic progression from first toward last by step. The constructor marks the
 * progression empty when step points away from last. Iteration ends only when next equals last, so
 * last must be reachable from first in whole steps.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
   public final int step;
   public final int finalElement;
   public boolean hasNext;
   public int next;

   public IntProgressionIterator(int first, int last, int step) {
      this.step = step;
      this.finalElement = last;
      boolean hasElements = false;
      boolean ascending = step > 0;
      if (ascending ? first <= last : first >= last) {
         hasElements = true;
      }

      this.hasNext = hasElements;
      if (!hasElements) {
         // An empty progression parks next on finalElement with hasNext false, so the first call
         // to nextInt throws.
         first = last;
      }

      this.next = first;
   }

   @Override
   public final boolean hasNext() {
      return this.hasNext;
   }

   @Override
   public final int nextInt() {
      int value = this.next;
      // For (1, 7, 3) it returns 1, then 4, then 7; returning 7 clears hasNext, and any further
      // call throws.
      if (value == this.finalElement) {
         if (!this.hasNext) {
            throw new NoSuchElementException();
         }

         this.hasNext = false;
      } else {
         this.next = this.step + value;
      }

      return value;
   }
}
