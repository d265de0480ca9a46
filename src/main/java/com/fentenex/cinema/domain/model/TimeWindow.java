package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import enumentries.a_2;

public enum TimeWindow {
  /**
   * apiValue is the string sent to the API; for example, WEEK sends "week".
   */
  DAY("day"),
  WEEK("week");

  private static final a_2<TimeWindow> $ENTRIES = ColumnIndexUtil.entriesOf(values());
  private final java.lang.String apiValue;

  TimeWindow(java.lang.String apiValue) {
    this.apiValue = apiValue;
  }

  public final java.lang.String getApiValue() {
    return apiValue;
  }

  public static a_2<TimeWindow> getEntries() {
    return $ENTRIES;
  }
}
