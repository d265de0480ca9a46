/*
 * Builds a lookup array that turns a StreamSourceKind ordinal into a switch case number.
 */
package app.download;

import com.fentenex.cinema.domain.model.StreamSourceKind;

public abstract class StreamSourceKindMap {
    /**
     * Only HLS maps to 1; every other constant stays 0.
     */
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$StreamSourceKind;

    static {
        // Maps each enum ordinal to its switch case index.
        int[] mapping = new int[StreamSourceKind.values().length];
        try {
            mapping[StreamSourceKind.HLS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$scena$cinema$domain$model$StreamSourceKind = mapping;
    }
}
