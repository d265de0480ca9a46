package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import enumentries.a_2;

public enum SearchFilter {
  ALL,
  MOVIES,
  SHOWS,
  PEOPLE;

  /**
   * Built once from values(), so getEntries returns the same shared list every time.
   */
  private static final a_2<SearchFilter> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  SearchFilter() {
  }

  public static a_2<SearchFilter> getEntries() {
    return $ENTRIES;
  }
}
