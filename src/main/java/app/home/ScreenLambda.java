/*
 * A restart callback for one pageIndicatorDot call. It holds that call's mode, index, options and
 * changed flags, and replays them against the Composer that Compose supplies.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int mode;
    public final int index;
    public final i0.o_2 options;
    public final int changed;

    public ScreenLambda(int mode, int index, i0.o_2 options, int changed) {
        this.mode = mode;
        this.index = index;
        this.options = options;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed Integer is only type-checked, and the flags come from the stored
        // changed field instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting bit 0 before updateChangedFlags makes the restarted call run as a forced
        // recomposition rather than be skipped.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeScreenKt.pageIndicatorDot(this.mode, this.index, this.options, composer, i);
        return Unit.INSTANCE;
    }
}
