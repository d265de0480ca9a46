package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import enumentries.a_2;

public enum SubtitleEdge {
  NONE,
  OUTLINE,
  SHADOW,
  RAISED;

  /**
   * Built once from values(); the order follows declaration order, NONE first.
   */
  private static final a_2<SubtitleEdge> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  SubtitleEdge() {
  }

  public static a_2<SubtitleEdge> getEntries() {
    return $ENTRIES;
  }
}
