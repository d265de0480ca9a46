/*
 * Four subtitle sizes, each carrying a float scale that getScale returns. Scales rise in
 * declaration order from 0.85 to 1.5, and MEDIUM holds 1.0. getEntries returns the list built
 * once.
 */
package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import kotlin.enums.EnumEntries;

public enum SubtitleSize {
  SMALL(0.85F),
  MEDIUM(1.0F),
  LARGE(1.25F),
  HUGE(1.5F);

  private static final EnumEntries<SubtitleSize> $ENTRIES = ColumnIndexUtil.entriesOf(values());
  private final float scale;

  SubtitleSize(float scale) {
    this.scale = scale;
  }

  public final float getScale() {
    return scale;
  }

  public static EnumEntries<SubtitleSize> getEntries() {
    return $ENTRIES;
  }
}
