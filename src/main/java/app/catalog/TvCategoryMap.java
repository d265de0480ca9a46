package app.catalog;

import com.fentenex.cinema.domain.model.TvCategory;

// Ordinal lookup table for switches over TvCategory.
public abstract class TvCategoryMap {
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$TvCategory;

    static {
        // There is one slot per constant, so every ordinal is in range; unlisted constants keep 0
        // and match no case.
        int[] mapping = new int[TvCategory.values().length];
        // Per-constant catches mean that a constant missing at run time only leaves its own slot
        // at 0.
        try {
            mapping[TvCategory.POPULAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TvCategory.TOP_RATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TvCategory.ON_THE_AIR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TvCategory.AIRING_TODAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TvCategory.TRENDING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$scena$cinema$domain$model$TvCategory = mapping;
    }
}
