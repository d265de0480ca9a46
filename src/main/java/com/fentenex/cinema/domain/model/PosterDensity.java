package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import enumentries.a_2;

public enum PosterDensity {
  COMPACT,
  REGULAR,
  LARGE;

  /**
   * Built once from values(), so getEntries returns the same shared list every time.
   */
  private static final a_2<PosterDensity> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  PosterDensity() {
  }

  public static a_2<PosterDensity> getEntries() {
    return $ENTRIES;
  }
}
