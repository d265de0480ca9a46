/*
 * Four field-less constants. getEntries returns the list built a single time from values() by
 * ColumnIndexUtil.entriesOf when the class loads.
 */
package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import kotlin.enums.EnumEntries;

public enum SearchFilter {
  ALL,
  MOVIES,
  SHOWS,
  PEOPLE;

  private static final EnumEntries<SearchFilter> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  SearchFilter() {
  }

  public static EnumEntries<SearchFilter> getEntries() {
    return $ENTRIES;
  }
}
