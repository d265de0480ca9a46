package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import enumentries.a_2;

public enum StorageLocation {
  INTERNAL,
  EXTERNAL;

  /**
   * Built once from values(), so getEntries returns the same shared list every time.
   */
  private static final a_2<StorageLocation> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  StorageLocation() {
  }

  public static a_2<StorageLocation> getEntries() {
    return $ENTRIES;
  }
}
