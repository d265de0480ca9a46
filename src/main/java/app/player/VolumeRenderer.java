/*
 * A restart callback that redraws PlayerOverlayKt.SeekDeltaLabel from a captured visibility, whole
 * percent and fraction. It ignores the changed value apart from unboxing it.
 */
package app.player;

import app.callback.PairCallback;
import app.compose.ComposeScope;
import app.compose.ComposerHelper;
import app.core.VoidResult;

public final class VolumeRenderer implements PairCallback {
    public final float fraction;
    public final int changedFlags;
    public final int percent;
    public final boolean visible;

    public VolumeRenderer(boolean visible, int percent, float fraction, int changedFlags) {
        this.visible = visible;
        this.percent = percent;
        this.fraction = fraction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeScope composer = (ComposeScope) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags get bit 0 set before they pass through
        // ComposerHelper.updateChangedFlags.
        PlayerOverlayKt.SeekDeltaLabel(this.visible, this.percent, this.fraction, composer, ComposerHelper.updateChangedFlags(this.changedFlags | 1));
        return VoidResult.INSTANCE;
    }
}
