/*
 * Three filter constants with a lookup by name. fromId scans values() in declaration order and
 * falls back to ALL when nothing matches.
 */
package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import kotlin.enums.EnumEntries;

public enum WatchlistFilter {
  ALL,
  MOVIES,
  SHOWS;

  private static final EnumEntries<WatchlistFilter> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  WatchlistFilter() {
  }

  public static EnumEntries<WatchlistFilter> getEntries() {
    return $ENTRIES;
  }

  /** The constant named [id]; an unknown or empty id gives ALL. */
  public static WatchlistFilter fromId(String id) {
    // Matching is an exact, case-sensitive comparison with name(). A null id also yields ALL,
    // because equals(null) is false.
    for (WatchlistFilter value : values()) {
      if (value.name().equals(id)) {
        return value;
      }
    }
    return ALL;
  }
}
