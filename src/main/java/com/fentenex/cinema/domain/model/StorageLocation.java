/*
 * Two constants with no data. getEntries returns the list that ColumnIndexUtil.entriesOf builds
 * once from values() at class initialisation.
 */
package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import kotlin.enums.EnumEntries;

public enum StorageLocation {
  INTERNAL,
  EXTERNAL;

  private static final EnumEntries<StorageLocation> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  StorageLocation() {
  }

  public static EnumEntries<StorageLocation> getEntries() {
    return $ENTRIES;
  }
}
