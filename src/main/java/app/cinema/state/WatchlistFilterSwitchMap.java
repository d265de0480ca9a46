/*
 * Holds ordinal-indexed tables that map WatchlistFilter to case numbers 1 to 3 and WatchlistSort
 * to 1 to 4, filled once when the class is first initialized.
 */
package app.cinema.state;

import com.fentenex.cinema.domain.model.WatchlistFilter;
import com.fentenex.cinema.domain.model.WatchlistSort;

public abstract class WatchlistFilterSwitchMap {
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$WatchlistFilter;
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$WatchlistSort;

    static {
        // The table is sized by the enum's constant count at run time, so any constant not listed
        // here keeps the default 0, which no case number uses.
        int[] filterMap = new int[WatchlistFilter.values().length];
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
        // RELEASE maps to 4: reading the table at RELEASE.ordinal() gives 4 whatever position
        // RELEASE holds in the enum.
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
