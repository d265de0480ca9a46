/*
 * Lookup tables that turn PosterDensity and AccentColor ordinals into 1-based case numbers:
 * COMPACT, REGULAR and LARGE become 1 to 3, and CRIMSON through EMBER become 1 to 4. The arrays
 * are sized by values().length, so any other constant maps to 0.
 */
package app.settings3;

import com.fentenex.cinema.domain.model.AccentColor;
import com.fentenex.cinema.domain.model.PosterDensity;

// Tablas de ordinales usadas por los switch sobre PosterDensity y AccentColor.
public abstract class EnumOrdinalMaps {
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$PosterDensity;
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$AccentColor;

    static {
        int[] densityMap = new int[PosterDensity.values().length];
        // Each store is guarded by NoSuchFieldError, so a constant absent at runtime leaves its
        // slot at 0 instead of failing class initialization.
        try {
            densityMap[PosterDensity.COMPACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            densityMap[PosterDensity.REGULAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            densityMap[PosterDensity.LARGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$scena$cinema$domain$model$PosterDensity = densityMap;
        // Built the same way as densityMap.
        int[] accentMap = new int[AccentColor.values().length];
        try {
            accentMap[AccentColor.CRIMSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            accentMap[AccentColor.SCARLET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            accentMap[AccentColor.RUBY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            accentMap[AccentColor.EMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$scena$cinema$domain$model$AccentColor = accentMap;
    }
}
