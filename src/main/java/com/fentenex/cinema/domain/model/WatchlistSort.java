package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import enumentries.a_2;

public enum WatchlistSort {
  ADDED,
  TITLE,
  RATING,
  RELEASE;

  /**
   * Built once from values(); the order follows declaration order, ADDED first.
   */
  private static final a_2<WatchlistSort> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  WatchlistSort() {
  }

  public static a_2<WatchlistSort> getEntries() {
    return $ENTRIES;
  }
}
