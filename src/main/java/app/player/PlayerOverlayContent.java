/*
 * Holds every argument for PlaybackErrorMessage and makes that call again when invoked with a
 * Composer. The error reason, its category, a source label, two flags and four callbacks go
 * through in constructor order, and the result is always Unit.INSTANCE.
 */
package app.player;

import app.data.ErrorReason;
import base.Unit;
import functions.Callback;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerHelper;

public final class PlayerOverlayContent implements Function2 {
    public final ErrorReason $problem;
    public final ErrorCategory $recovery;
    public final String $sourceLabel;
    public final boolean $streamNavigation;
    public final boolean $preventDismiss;
    public final Callback $switchRoute;
    public final Callback $secondary;
    public final Callback $onDismiss;
    public final Callback $onAction;
    public final int $$changed;

    /**
     * The parameter order matches the PlaybackErrorMessage call, so the two booleans and the four
     * Callbacks must not be swapped; the compiler cannot catch a swap of arguments of the same
     * type.
     */
    public PlayerOverlayContent(ErrorReason problem, ErrorCategory recovery, String sourceLabel, boolean streamNavigation, boolean preventDismiss, Callback switchRoute, Callback secondary, Callback onDismiss, Callback onAction, int changed) {
        this.$problem = problem;
        this.$recovery = recovery;
        this.$sourceLabel = sourceLabel;
        this.$streamNavigation = streamNavigation;
        this.$preventDismiss = preventDismiss;
        this.$switchRoute = switchRoute;
        this.$secondary = secondary;
        this.$onDismiss = onDismiss;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changedArg).intValue();
        // changedArg is only cast; the flags come from $$changed with its lowest bit set.
        PlayerOverlayKt.PlaybackErrorMessage(this.$problem, this.$recovery, this.$sourceLabel, this.$streamNavigation, this.$preventDismiss, this.$switchRoute, this.$secondary, this.$onDismiss, this.$onAction, currentComposer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
