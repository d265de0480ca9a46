package app.catalog;

import com.fentenex.cinema.domain.model.MovieCategory;

// Ordinal lookup table for switches over MovieCategory.
public abstract class MovieCategoryMap {
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$MovieCategory;

    static {
        // The array length equals the number of constants, so every ordinal is in range; constants
        // not listed keep 0.
        int[] mapping = new int[MovieCategory.values().length];
        // Each catch covers only one constant, so one constant absent at run time does not stop
        // the class from loading.
        try {
            mapping[MovieCategory.POPULAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MovieCategory.TOP_RATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MovieCategory.UPCOMING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MovieCategory.NOW_PLAYING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MovieCategory.TRENDING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$scena$cinema$domain$model$MovieCategory = mapping;
    }
}
