/*
 * Builds a lookup array that turns a DownloadStatus ordinal into a small case number for switch
 * statements.
 */
package app.download;

import com.fentenex.cinema.domain.model.DownloadStatus;

public abstract class DownloadStatusMap {
    /**
     * Holds 1 to 4 for RESOLVING, QUEUED, PAUSED and WAITING_FOR_WIFI, and 0 for every other
     * constant.
     */
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$DownloadStatus;

    static {
        // Maps each enum ordinal to its switch case index.
        int[] mapping = new int[DownloadStatus.values().length];
        try {
            // Each store sits in its own try, so a constant missing at run time leaves only its
            // slot at 0.
            mapping[DownloadStatus.RESOLVING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DownloadStatus.QUEUED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DownloadStatus.PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DownloadStatus.WAITING_FOR_WIFI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$scena$cinema$domain$model$DownloadStatus = mapping;
    }
}
