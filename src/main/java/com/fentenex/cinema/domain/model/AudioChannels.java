package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import enumentries.a_2;

public enum AudioChannels {
  AUTO,
  STEREO,
  SURROUND;

  /**
   * Built once from values(); the order follows declaration order, AUTO first.
   */
  private static final a_2<AudioChannels> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  AudioChannels() {
  }

  public static a_2<AudioChannels> getEntries() {
    return $ENTRIES;
  }
}
