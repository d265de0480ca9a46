package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import enumentries.a_2;

public enum AspectRatioMode {
  FIT,
  FILL,
  ZOOM,
  STRETCH;

  /**
   * Built once from values(); the order follows declaration order, FIT first.
   */
  private static final a_2<AspectRatioMode> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  AspectRatioMode() {
  }

  public static a_2<AspectRatioMode> getEntries() {
    return $ENTRIES;
  }
}
