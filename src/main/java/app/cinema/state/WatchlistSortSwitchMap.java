/*
 * Maps each WatchlistSort constant to a fixed case number through an array indexed by ordinal:
 * ADDED 1, TITLE 2, RATING 3, RELEASE 4.
 */
package app.cinema.state;

import com.fentenex.cinema.domain.model.WatchlistSort;

public abstract class WatchlistSortSwitchMap {
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$WatchlistSort;

    static {
        int[] sortMap = new int[WatchlistSort.values().length];
        // A NoSuchFieldError for a constant is swallowed so the table still builds, leaving that
        // slot at 0.
        try {
            sortMap[WatchlistSort.ADDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sortMap[WatchlistSort.TITLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sortMap[WatchlistSort.RATING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sortMap[WatchlistSort.RELEASE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$scena$cinema$domain$model$WatchlistSort = sortMap;
    }
}
