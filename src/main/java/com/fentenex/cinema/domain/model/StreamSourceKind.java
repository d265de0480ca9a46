package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import enumentries.a_2;

public enum StreamSourceKind {
  DIRECT_FILE,
  HLS,
  DASH,
  EMBED;

  /**
   * Built once from values(); the order follows declaration order, DIRECT_FILE first.
   */
  private static final a_2<StreamSourceKind> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  StreamSourceKind() {
  }

  public static a_2<StreamSourceKind> getEntries() {
    return $ENTRIES;
  }
}
