/*
 * Mutable integer counter whose equality, hash and text form depend only on count.
 */
package app.counter;


public final class DeltaCounter {
   public int count;

   @Override
   public boolean equals(Object other) {
      // The same reference is equal without checking fields; otherwise only another DeltaCounter
      // with the same count is equal, e.g. two counters both holding 3.
      if(this != other) {
         if(!(other instanceof DeltaCounter)) {
            return false;
         }

         DeltaCounter counter = (DeltaCounter)other;
         if(this.count != counter.count) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.count);
   }

   @Override
   public String toString() {
      // Produces text such as DeltaCounter(count=3).
      return new StringBuilder("DeltaCounter(count=").append(this.count).append(')').toString();
   }
}
