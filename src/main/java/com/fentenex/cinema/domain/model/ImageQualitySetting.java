/*
 * Four constants with no attached data. getEntries hands out the list that
 * ColumnIndexUtil.entriesOf builds once from values() at class load.
 */
package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import kotlin.enums.EnumEntries;

public enum ImageQualitySetting {
  LOW,
  MEDIUM,
  HIGH,
  ORIGINAL;

  private static final EnumEntries<ImageQualitySetting> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  ImageQualitySetting() {
  }

  public static EnumEntries<ImageQualitySetting> getEntries() {
    return $ENTRIES;
  }
}
