/*
 * Four sort constants with a lookup by name. fromId walks values() in declaration order and falls
 * back to ADDED when nothing matches.
 */
package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import kotlin.enums.EnumEntries;

public enum WatchlistSort {
  ADDED,
  TITLE,
  RATING,
  RELEASE;

  private static final EnumEntries<WatchlistSort> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  WatchlistSort() {
  }

  public static EnumEntries<WatchlistSort> getEntries() {
    return $ENTRIES;
  }

  /** The constant named [id]; an unknown or empty id gives ADDED. */
  public static WatchlistSort fromId(String id) {
    // Comparison with name() is exact and case-sensitive, so "title" returns ADDED. A null id also
    // ends in ADDED.
    for (WatchlistSort value : values()) {
      if (value.name().equals(id)) {
        return value;
      }
    }
    return ADDED;
  }
}
