/*
 * A restart callback that redraws PlayerOverlayKt.SeekDeltaBadge from the captured visibility,
 * delta and modifier, passing on the composer it receives.
 */
package app.player;

import app.callback.PairCallback;
import app.compose.ComposeScope;
import app.compose.ComposerHelper;
import app.core.VoidResult;
import app.modifier.ModifierChain;

public final class PlaybackOverlayRenderer implements PairCallback {
    public final ModifierChain modifier;
    public final int changedFlags;
    public final int delta;
    public final boolean visible;

    public PlaybackOverlayRenderer(boolean visible, int delta, ModifierChain modifierChain, int changedFlags) {
        this.visible = visible;
        this.delta = delta;
        this.modifier = modifierChain;
        this.changedFlags = changedFlags;
    }

    /**
     * Only the composer argument is used. The changed argument is unboxed and dropped, so a null
     * or non-Integer value throws. The captured flags are ORed with 1 and then passed through
     * ComposerHelper.updateChangedFlags.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeScope composer = (ComposeScope) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
        int delta = this.delta;
        ModifierChain modifierChain = this.modifier;
        PlayerOverlayKt.SeekDeltaBadge(this.visible, delta, modifierChain, composer, updateChangedFlags);
        return VoidResult.INSTANCE;
    }
}
