/*
 * Builds a table that maps StreamSourceKind ordinals to switch case numbers: HLS 1, DASH 2 and
 * every other kind 0. A constant that is missing at run time is skipped and its slot stays 0.
 */
package app.player;

import com.fentenex.cinema.domain.model.StreamSourceKind;

public abstract class StreamSourceSwitchMap {
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$StreamSourceKind;

    static {
        int[] kindMap = new int[StreamSourceKind.values().length];
        try {
            kindMap[StreamSourceKind.HLS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[StreamSourceKind.DASH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$scena$cinema$domain$model$StreamSourceKind = kindMap;
    }
}
