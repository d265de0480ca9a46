package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import enumentries.a_2;

public enum SubtitleBackground {
  NONE,
  DIM,
  SOLID;

  /**
   * Built once from values(); the order follows declaration order, NONE first.
   */
  private static final a_2<SubtitleBackground> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  SubtitleBackground() {
  }

  public static a_2<SubtitleBackground> getEntries() {
    return $ENTRIES;
  }
}
