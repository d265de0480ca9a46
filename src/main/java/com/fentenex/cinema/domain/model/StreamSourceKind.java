/*
 * Four constants without fields or methods of their own. getEntries returns the list created once
 * from values() by ColumnIndexUtil.entriesOf.
 */
package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import kotlin.enums.EnumEntries;

public enum StreamSourceKind {
  DIRECT_FILE,
  HLS,
  DASH,
  EMBED;

  private static final EnumEntries<StreamSourceKind> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  StreamSourceKind() {
  }

  public static EnumEntries<StreamSourceKind> getEntries() {
    return $ENTRIES;
  }
}
