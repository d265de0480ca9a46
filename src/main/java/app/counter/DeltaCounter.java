package app.counter;

import android.support.v4.media.c_2;

public final class DeltaCounter {
   public int count;

   /**
    * Equal only to another DeltaCounter with the same count. hashCode also uses only count, so the
    * two stay consistent.
    */
   @Override
   public boolean equals(Object other) {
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
      return c_2.l(new StringBuilder("DeltaCounter(count="), this.count, ')');
   }
}
