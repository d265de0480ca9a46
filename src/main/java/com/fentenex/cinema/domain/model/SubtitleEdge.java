/*
 * Four constants without fields. getEntries returns the entry list created once from values() by
 * ColumnIndexUtil.entriesOf during class initialisation.
 */
package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import kotlin.enums.EnumEntries;

public enum SubtitleEdge {
  NONE,
  OUTLINE,
  SHADOW,
  RAISED;

  private static final EnumEntries<SubtitleEdge> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  SubtitleEdge() {
  }

  public static EnumEntries<SubtitleEdge> getEntries() {
    return $ENTRIES;
  }
}
