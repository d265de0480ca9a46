/*
 * Three field-less constants. getEntries returns the entry list that ColumnIndexUtil.entriesOf
 * builds a single time from values() when the class loads.
 */
package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import kotlin.enums.EnumEntries;

public enum AudioChannels {
  AUTO,
  STEREO,
  SURROUND;

  private static final EnumEntries<AudioChannels> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  AudioChannels() {
  }

  public static EnumEntries<AudioChannels> getEntries() {
    return $ENTRIES;
  }
}
