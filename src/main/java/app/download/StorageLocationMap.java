/*
 * Builds a lookup array that turns a StorageLocation ordinal into a switch case number.
 */
package app.download;

import com.fentenex.cinema.domain.model.StorageLocation;

public abstract class StorageLocationMap {
    /**
     * INTERNAL maps to 1, EXTERNAL to 2 and any other constant to 0.
     */
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$StorageLocation;

    static {
        // Maps each enum ordinal to its switch case index.
        int[] mapping = new int[StorageLocation.values().length];
        try {
            // A NoSuchFieldError for one constant leaves only its slot at 0.
            mapping[StorageLocation.INTERNAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StorageLocation.EXTERNAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$scena$cinema$domain$model$StorageLocation = mapping;
    }
}
