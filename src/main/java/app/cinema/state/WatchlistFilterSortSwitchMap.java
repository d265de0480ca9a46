/*
 * Builds two lookup tables, indexed by enum ordinal, that turn a WatchlistFilter or WatchlistSort
 * constant into a small fixed case number, so a switch can branch on the number instead of the
 * constant.
 */
package app.cinema.state;

import com.fentenex.cinema.domain.model.WatchlistFilter;
import com.fentenex.cinema.domain.model.WatchlistSort;

public abstract class WatchlistFilterSortSwitchMap {
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$WatchlistFilter;
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$WatchlistSort;

    static {
        int[] filterMap = new int[WatchlistFilter.values().length];
        // Each slot is filled inside its own try, so a constant missing at run time raises
        // NoSuchFieldError only for its own entry, which leaves that slot at 0 while the others
        // are still filled. For example, MOVIES maps to 2 whatever its ordinal is.
        try {
            filterMap[WatchlistFilter.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[WatchlistFilter.MOVIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[WatchlistFilter.SHOWS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$scena$cinema$domain$model$WatchlistFilter = filterMap;
        int[] sortMap = new int[WatchlistSort.values().length];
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
