package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import enumentries.a_2;

public enum AccentColor {
  CRIMSON,
  SCARLET,
  RUBY,
  EMBER;

  /**
   * Built once from values(), so getEntries returns the same shared list every time.
   */
  private static final a_2<AccentColor> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  AccentColor() {
  }

  public static a_2<AccentColor> getEntries() {
    return $ENTRIES;
  }
}
