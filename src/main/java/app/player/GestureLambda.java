/*
 * Calls BackdropArtwork again with a stored PlayerUiState and the two seek-trigger coordinates
 * each time it is invoked with a Composer, and returns Unit.INSTANCE.
 */
package app.player;

import base.Unit;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerHelper;

public final class GestureLambda implements Function2 {
    public final PlayerUiState $state;
    public final float $seekTriggerX;
    public final float $seekTriggerY;
    public final int $$changed;

    public GestureLambda(PlayerUiState playerUiState, float f, float f2, int i) {
        this.$state = playerUiState;
        this.$seekTriggerX = f;
        this.$seekTriggerY = f2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from the stored $$changed with bit 0 set; the Integer argument only has
        // to pass the cast.
        PlayerOverlayKt.BackdropArtwork(this.$state, this.$seekTriggerX, this.$seekTriggerY, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
