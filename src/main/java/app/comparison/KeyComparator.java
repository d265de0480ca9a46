/*
 * Orders two objects by a list of key selectors applied in turn, so earlier selectors take
 * priority and later ones only break ties; the values each selector returns are compared through
 * ColumnIndexUtil.compareValues.
 */
package app.comparison;

import app.common.ColumnIndexUtil;

import functions.ValueCallback;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
   public final ValueCallback[] selectors;

   public KeyComparator(ValueCallback[] selectors) {
      this.selectors = selectors;
   }

   @Override
   public final int compare(Object a, Object b) {
      ValueCallback[] selectors = this.selectors;
      int result = 0;
      // The first selector whose values differ decides the order
      for(ValueCallback selector : selectors) {
         int comparison = ColumnIndexUtil.compareValues((Comparable)selector.invoke(a), (Comparable)selector.invoke(b));
         if(comparison != 0) {
            result = comparison;
            break;
         }
      }
      // With no selectors, or when every selector yields equal values, the objects compare as
      // equal (0).
      return result;
   }
}
