/*
 * Builds, once at class load, an array indexed by DownloadStatus ordinal. It holds a case number
 * from 1 to 5 for the five listed statuses, and any other status keeps 0.
 */
package app.downloads;

import com.fentenex.cinema.domain.model.DownloadStatus;

// Lookup table from DownloadStatus ordinals to switch case numbers.
public abstract class DownloadStatusMapping {
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$DownloadStatus;

    static {
        int[] mapping = new int[DownloadStatus.values().length];
        // Each entry sits in its own try, so a status constant missing at run time skips only that
        // entry instead of failing class initialization.
        try {
            mapping[DownloadStatus.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DownloadStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DownloadStatus.WAITING_FOR_WIFI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DownloadStatus.PAUSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DownloadStatus.DOWNLOADING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$scena$cinema$domain$model$DownloadStatus = mapping;
    }
}
