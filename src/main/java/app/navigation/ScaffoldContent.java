/*
 * Forwards stored lock-control settings to LockControlsKt.LockControls: invoke passes the captured
 * flags, toggle action and modifier along with the composer it receives.
 */
package app.navigation;

import app.lock.LockControlsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    public final boolean $showBack;
    public final boolean $showTitle;
    public final Function0 $toggleLock;
    public final i0.o_2 $visibilityModifier;
    public final int $$changed;

    public ScaffoldContent(boolean showBack, boolean showTitle, Function0 toggleLock, i0.o_2 visibilityModifier, int changed) {
        this.$showBack = showBack;
        this.$showTitle = showTitle;
        $toggleLock = toggleLock;
        this.$visibilityModifier = visibilityModifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        W.p_2 composer = (W.p_2) composerArg;
        // The stored $$changed is used rather than changedArg, with its lowest bit set before
        // W.d_2.Z; for example, 6 becomes 7 and 7 stays 7.
        int flags = W.d_2.Z($$changed | 1);
        Function0 toggleLock = $toggleLock;
        i0.o_2 visibilityModifier = this.$visibilityModifier;
        LockControlsKt.LockControls($showBack, $showTitle, toggleLock, visibilityModifier, composer, flags);
        return Unit.INSTANCE;
    }
}
