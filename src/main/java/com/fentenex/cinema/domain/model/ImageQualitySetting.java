package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import enumentries.a_2;

public enum ImageQualitySetting {
  LOW,
  MEDIUM,
  HIGH,
  ORIGINAL;

  /**
   * Built once from values(); the order follows declaration order, LOW first.
   */
  private static final a_2<ImageQualitySetting> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  ImageQualitySetting() {
  }

  public static a_2<ImageQualitySetting> getEntries() {
    return $ENTRIES;
  }
}
