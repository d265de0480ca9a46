/*
 * Four constants without fields or behaviour. getEntries returns the list that
 * ColumnIndexUtil.entriesOf creates once from values() during class initialisation.
 */
package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import kotlin.enums.EnumEntries;

public enum AspectRatioMode {
  FIT,
  FILL,
  ZOOM,
  STRETCH;

  private static final EnumEntries<AspectRatioMode> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  AspectRatioMode() {
  }

  public static EnumEntries<AspectRatioMode> getEntries() {
    return $ENTRIES;
  }
}
