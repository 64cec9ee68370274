/*
 * Walks a long arithmetic progression from first toward last by step, and is empty when step
 * points away from last. It stops only when next equals last, so last must be reachable from first
 * in whole steps.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongProgressionIterator extends LongIterator {
   public final long step;
   public final long finalElement;
   public boolean hasNext;
   public long next;

   public LongProgressionIterator(long first, long last, long step) {
      this.step = step;
      this.finalElement = last;
      boolean hasElements = false;
      boolean ascending = step > 0L;
      if (ascending ? first <= last : first >= last) {
         hasElements = true;
      }

      this.hasNext = hasElements;
      // When elements exist, next starts at first. Otherwise it starts at last with hasNext false,
      // so the first call to nextLong throws.
      if (hasElements) {
         last = first;
      }

      this.next = last;
   }

   @Override
   public final boolean hasNext() {
      return this.hasNext;
   }

   @Override
   public final long nextLong() {
      long value = this.next;
      // For (10, 0, −5) it returns 10, then 5, then 0, and a further call throws.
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
