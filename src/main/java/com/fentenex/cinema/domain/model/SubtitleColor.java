package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import enumentries.a_2;

public enum SubtitleColor {
  WHITE,
  YELLOW,
  CYAN,
  GREEN;

  /**
   * Built once from values(); the order follows declaration order, WHITE first.
   */
  private static final a_2<SubtitleColor> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  SubtitleColor() {
  }

  public static a_2<SubtitleColor> getEntries() {
    return $ENTRIES;
  }
}
