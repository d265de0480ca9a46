/*
 * Eight download states with predicates that group them. isActive and isTerminal are disjoint, and
 * getCanPause and getCanResume share no state. getEntries returns the list built once from
 * values().
 */
package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import kotlin.enums.EnumEntries;

public enum DownloadStatus {
  QUEUED,
  RESOLVING,
  DOWNLOADING,
  PAUSED,
  COMPLETED,
  FAILED,
  CANCELLED,
  WAITING_FOR_WIFI;

  private static final EnumEntries<DownloadStatus> $ENTRIES = ColumnIndexUtil.entriesOf(values());

  DownloadStatus() {
  }

  /**
   * PAUSED counts as neither active nor terminal, so code that treats the two predicates as
   * covering every state misses it.
   */
  public final boolean isActive() {
    return this == QUEUED || this == RESOLVING || this == DOWNLOADING || this == WAITING_FOR_WIFI;
  }

  public final boolean isTerminal() {
    return this == COMPLETED || this == FAILED || this == CANCELLED;
  }

  public final boolean getCanPause() {
    return this == DOWNLOADING || this == QUEUED || this == RESOLVING;
  }

  /**
   * FAILED is terminal yet resumable. WAITING_FOR_WIFI is active but resumable rather than
   * pausable.
   */
  public final boolean getCanResume() {
    return this == PAUSED || this == FAILED || this == WAITING_FOR_WIFI;
  }

  public static EnumEntries<DownloadStatus> getEntries() {
    return $ENTRIES;
  }
}
