/*
 * A restart callback that redraws PlayerOverlayKt.PlaybackControls with the visibility and
 * modifier captured at construction, passing on the composer it receives.
 */
package app.player;

import app.callback.PairCallback;
import app.compose.ComposeScope;
import app.compose.ComposerHelper;
import app.core.VoidResult;
import app.modifier.ModifierChain;

public final class PlaybackControlsRenderer implements PairCallback {
    public final ModifierChain modifier;
    public final int changedFlags;
    public final boolean visible;

    public PlaybackControlsRenderer(boolean visible, ModifierChain modifierChain, int changedFlags) {
        this.visible = visible;
        this.modifier = modifierChain;
        this.changedFlags = changedFlags;
    }

    /**
     * The second argument is only unboxed, so it must be a non-null Integer. The stored flags get
     * their lowest bit set before they go through ComposerHelper.updateChangedFlags.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeScope composer = (ComposeScope) composerArg;
        ((Integer) changedArg).intValue();
        PlayerOverlayKt.PlaybackControls(this.visible, this.modifier, composer, ComposerHelper.updateChangedFlags(this.changedFlags | 1));
        return VoidResult.INSTANCE;
    }
}
