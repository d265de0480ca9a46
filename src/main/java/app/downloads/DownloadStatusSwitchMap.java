/*
 * Builds, once at class load, a table from each DownloadStatus ordinal to a case number from 1 to
 * 8 for the eight listed statuses.
 */
package app.downloads;

import com.fentenex.cinema.domain.model.DownloadStatus;

/** Maps [DownloadStatus] ordinals to switch case numbers. */
public abstract class DownloadStatusSwitchMap {
  public static final int[] $SwitchMap$com$scena$cinema$domain$model$DownloadStatus;

  static {
    // The table is sized by the runtime count of constants, and any ordinal not listed keeps 0.
    // Each assignment sits in its own try, so a constant missing at runtime leaves its slot at 0
    // without stopping the rest. Example: if PAUSED has ordinal 3, cases[3] becomes 4.
    int[] cases = new int[DownloadStatus.values().length];
    try {
      cases[DownloadStatus.QUEUED.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      cases[DownloadStatus.RESOLVING.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      cases[DownloadStatus.DOWNLOADING.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      cases[DownloadStatus.PAUSED.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      cases[DownloadStatus.COMPLETED.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {}
    try {
      cases[DownloadStatus.FAILED.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {}
    try {
      cases[DownloadStatus.CANCELLED.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {}
    try {
      cases[DownloadStatus.WAITING_FOR_WIFI.ordinal()] = 8;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$com$scena$cinema$domain$model$DownloadStatus = cases;
  }
}
