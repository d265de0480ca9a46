package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import kotlin.enums.EnumEntries;

/**
 * Two windows, each paired with the lowercase string that getApiValue returns: "day" or "week".
 * getEntries gives the list built once from values().
 */
public enum TimeWindow {
  DAY("day"),
  WEEK("week");

  private static final EnumEntries<TimeWindow> $ENTRIES = ColumnIndexUtil.entriesOf(values());
  private final java.lang.String apiValue;

  TimeWindow(java.lang.String apiValue) {
    this.apiValue = apiValue;
  }

  public final java.lang.String getApiValue() {
    return apiValue;
  }

  public static EnumEntries<TimeWindow> getEntries() {
    return $ENTRIES;
  }
}
