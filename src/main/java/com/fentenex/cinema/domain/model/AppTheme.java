package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import enumentries.a_2;

public enum AppTheme {
  DEEP_BLACK,
  DIM,
  AMOLED;

  /**
   * Built once from values(), so getEntries returns the same shared list every time.
   */
  private static final a_2<AppTheme> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  AppTheme() {
  }

  public static a_2<AppTheme> getEntries() {
    return $ENTRIES;
  }
}
