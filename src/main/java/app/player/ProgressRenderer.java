/*
 * A restart callback that redraws PlayerOverlayKt.SeekFeedbackOverlay for a captured
 * DoubleTapState and modifier. The variant branches are identical, so every variant produces the
 * same call.
 */
package app.player;

import app.callback.PairCallback;
import app.compose.ComposeScope;
import app.compose.ComposerHelper;
import app.core.VoidResult;
import app.modifier.ModifierChain;

public final class ProgressRenderer implements PairCallback {
    public final int variant;
    public final ModifierChain modifier;
    public final int changedFlags;
    public final DoubleTapState state;

    public ProgressRenderer(DoubleTapState doubleTapState, ModifierChain modifierChain, int changedFlags, int variant) {
        this.variant = variant;
        this.state = doubleTapState;
        this.modifier = modifierChain;
        this.changedFlags = changedFlags;
    }

    /**
     * The composer must be a ComposeScope, and the changed value must be a non-null Integer, which
     * is unboxed but not used. The flags sent on are changedFlags with bit 0 set, passed through
     * ComposerHelper.updateChangedFlags; flags of 6, for example, become 7 before that call.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                ComposeScope composer = (ComposeScope) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                PlayerOverlayKt.SeekFeedbackOverlay(this.state, this.modifier, composer, updateChangedFlags);
                return VoidResult.INSTANCE;
            default:
                ComposeScope composer2 = (ComposeScope) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                PlayerOverlayKt.SeekFeedbackOverlay(this.state, this.modifier, composer2, updateChangedFlags2);
                return VoidResult.INSTANCE;
        }
    }
}
