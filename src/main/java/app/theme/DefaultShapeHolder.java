/*
 * Declares a static composition local for ScenaDimens whose default throws IllegalStateException,
 * so any read without a matching provider fails during composition instead of using a fallback.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;

public abstract class DefaultShapeHolder {

    public static final ProvidableCompositionLocal<ScenaDimens> SHAPE_DEFAULTS;

    static {
        Function0<ScenaDimens> localDefaults = () -> { throw new IllegalStateException("ScenaDimens not provided"); };
        SHAPE_DEFAULTS = CompositionLocalKt.staticCompositionLocalOf(localDefaults);
    }
}
