/*
 * Lists the five top-level navigation destinations, each bound to a ScenaRoute singleton returned
 * by getRoute.
 */
package com.fentenex.cinema.presentation.navigation;

import app.common.ColumnIndexUtil;

import kotlin.enums.EnumEntries;

public enum TopLevelDestination {
   HOME(ScenaRoute.Home.INSTANCE),
   MOVIES(ScenaRoute.Movies.INSTANCE),
   SHOWS(ScenaRoute.Shows.INSTANCE),
   SEARCH(ScenaRoute.Search.INSTANCE),
   LIBRARY(ScenaRoute.Library.INSTANCE);

   /**
    * Built once from values(), so every getEntries call returns the same object.
    */
   private static final EnumEntries entries = ColumnIndexUtil.enumEntriesOf(values());
   private final ScenaRoute route;

   TopLevelDestination(ScenaRoute route) {
      this.route = route;
   }

   public final ScenaRoute getRoute() {
      return this.route;
   }

   public static EnumEntries getEntries() {
      return entries;
   }
}
