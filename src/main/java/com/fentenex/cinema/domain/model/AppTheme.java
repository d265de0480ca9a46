/*
 * Three constants with no data of their own. getEntries hands back the list built once from
 * values() by ColumnIndexUtil.entriesOf.
 */
package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import kotlin.enums.EnumEntries;

public enum AppTheme {
  DEEP_BLACK,
  DIM,
  AMOLED;

  private static final EnumEntries<AppTheme> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  AppTheme() {
  }

  public static EnumEntries<AppTheme> getEntries() {
    return $ENTRIES;
  }
}
