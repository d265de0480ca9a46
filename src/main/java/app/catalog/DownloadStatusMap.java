package app.catalog;

import com.fentenex.cinema.domain.model.DownloadStatus;

// Ordinal lookup table for switches over DownloadStatus.
public abstract class DownloadStatusMap {
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$DownloadStatus;

    static {
        // Sized by values().length so every ordinal is in range; constants not listed keep 0 and
        // match no case.
        int[] mapping = new int[DownloadStatus.values().length];
        // Each assignment has its own catch, so one constant missing at run time only leaves its
        // own slot at 0.
        try {
            mapping[DownloadStatus.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DownloadStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DownloadStatus.PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DownloadStatus.CANCELLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$scena$cinema$domain$model$DownloadStatus = mapping;
    }
}
