/*
 * Four constants with no attached data. getEntries returns the list that ColumnIndexUtil.entriesOf
 * builds once from values() at class load.
 */
package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import kotlin.enums.EnumEntries;

public enum SubtitleColor {
  WHITE,
  YELLOW,
  CYAN,
  GREEN;

  private static final EnumEntries<SubtitleColor> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  SubtitleColor() {
  }

  public static EnumEntries<SubtitleColor> getEntries() {
    return $ENTRIES;
  }
}
