package app.catalog;

import com.fentenex.cinema.domain.model.ImageQualitySetting;

// Ordinal lookup table for switches over ImageQualitySetting.
public abstract class ImageQualityMap {
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$ImageQualitySetting;

    static {
        // There is one slot per constant, so every ordinal is in range; slots that are not
        // assigned stay 0 and match no case.
        int[] mapping = new int[ImageQualitySetting.values().length];
        // A constant missing at run time only leaves its own slot at 0 instead of failing class
        // initialization.
        try {
            mapping[ImageQualitySetting.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageQualitySetting.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageQualitySetting.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageQualitySetting.ORIGINAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$scena$cinema$domain$model$ImageQualitySetting = mapping;
    }
}
