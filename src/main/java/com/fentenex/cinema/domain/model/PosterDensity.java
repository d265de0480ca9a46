/*
 * Three constants without fields. getEntries returns the entry list that ColumnIndexUtil.entriesOf
 * creates once from values() during class initialisation.
 */
package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import kotlin.enums.EnumEntries;

public enum PosterDensity {
  COMPACT,
  REGULAR,
  LARGE;

  private static final EnumEntries<PosterDensity> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  PosterDensity() {
  }

  public static EnumEntries<PosterDensity> getEntries() {
    return $ENTRIES;
  }
}
