/*
 * Maps each SearchFilter ordinal to a fixed case number for switch dispatch, ALL through PEOPLE
 * getting 1 to 4.
 */
package app.search;

import com.fentenex.cinema.domain.model.SearchFilter;

public abstract class SearchFilterSwitchMap {
   public static final int[] $SwitchMap$com$scena$cinema$domain$model$SearchFilter;

   static {
      int[] ordinals = new int[SearchFilter.values().length];
      // Each lookup is guarded on its own: if a constant is absent at run time, the
      // NoSuchFieldError is ignored, the remaining mappings still fill in and unmapped ordinals
      // keep 0.
      try {
         ordinals[SearchFilter.ALL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[SearchFilter.MOVIES.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[SearchFilter.SHOWS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[SearchFilter.PEOPLE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$scena$cinema$domain$model$SearchFilter = ordinals;
   }
}
