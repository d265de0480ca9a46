package app.ui.detail;

import com.fentenex.cinema.domain.model.AppTheme;

/**
 * Maps each AppTheme ordinal to the case index used when switching on the theme.
 */
public abstract class AppThemeOrdinals {
    /**
     * Entry 0 means the theme has no case here; DEEP_BLACK maps to 1, DIM to 2, AMOLED to 3.
     */
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$AppTheme;

    static {
        int[] is = new int[AppTheme.values().length];
        // Each lookup is guarded so that a constant missing from the loaded AppTheme leaves its
        // slot at 0 instead of failing class initialisation.
        try {
            is[AppTheme.DEEP_BLACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AppTheme.DIM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AppTheme.AMOLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$scena$cinema$domain$model$AppTheme = is;
    }
}
