/*
 * Holds a tag string, a callback and change flags for a Compose function of (Composer, Int).
 * Depending on mode, it calls ScreenComponents.AboutRow or HomeScreenKt.showSectionHeader with the
 * same arguments.
 */
package app.ui.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.home.HomeScreenKt;
import app.nav.ScreenComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArgumentBinder implements Function2 {
    public final int mode;
    public final String tag;
    public final Function0 block;
    public final int flags;

    public ArgumentBinder(String tag, Function0 block, int flags, int mode) {
        this.mode = mode;
        this.tag = tag;
        this.block = block;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        final int mode = this.mode;
        final Composer composer = (Composer) o;
        ((Integer) o1).intValue();

        switch (mode) {
            case 0: {
                // Bit 0 is set before the flags are adjusted. For example, stored flags 0 become
                // 1.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ScreenComponents.AboutRow(this.tag, this.block, composer, changed);
                return Unit.INSTANCE;
            }
            // Any mode other than 0 takes this branch.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HomeScreenKt.showSectionHeader(this.tag, this.block, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
