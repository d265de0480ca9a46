/*
 * Three field-less constants. getEntries hands back the entry list that ColumnIndexUtil.entriesOf
 * builds a single time from values() when the class loads.
 */
package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import kotlin.enums.EnumEntries;

public enum SubtitleBackground {
  NONE,
  DIM,
  SOLID;

  private static final EnumEntries<SubtitleBackground> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  SubtitleBackground() {
  }

  public static EnumEntries<SubtitleBackground> getEntries() {
    return $ENTRIES;
  }
}
