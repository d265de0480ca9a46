/*
 * Four constants with no fields. getEntries returns the list that ColumnIndexUtil.entriesOf builds
 * once from values() at class load.
 */
package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import kotlin.enums.EnumEntries;

public enum AccentColor {
  CRIMSON,
  SCARLET,
  RUBY,
  EMBER;

  private static final EnumEntries<AccentColor> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  AccentColor() {
  }

  public static EnumEntries<AccentColor> getEntries() {
    return $ENTRIES;
  }
}
