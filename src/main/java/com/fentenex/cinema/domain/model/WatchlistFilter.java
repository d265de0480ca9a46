package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import enumentries.a_2;

public enum WatchlistFilter {
  ALL,
  MOVIES,
  SHOWS;

  /**
   * Built once from values(); the order follows declaration order, ALL first.
   */
  private static final a_2<WatchlistFilter> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  WatchlistFilter() {
  }

  public static a_2<WatchlistFilter> getEntries() {
    return $ENTRIES;
  }
}
