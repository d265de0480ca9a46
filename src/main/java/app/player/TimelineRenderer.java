/*
 * A restart callback that redraws PlayerOverlayKt.ResumePrompt with a captured position in
 * milliseconds, two callbacks and a modifier, passing on the composer it receives.
 */
package app.player;

import app.callback.Callback;
import app.callback.PairCallback;
import app.compose.ComposeScope;
import app.compose.ComposerHelper;
import app.core.VoidResult;
import app.modifier.ModifierChain;

public final class TimelineRenderer implements PairCallback {
    public final ModifierChain modifier;
    public final Callback onScrub;
    public final Callback onSeek;
    public final long positionMs;
    public final int changedFlags;

    /**
     * callback is stored as onSeek and callback2 as onScrub. invoke passes onSeek then onScrub, so
     * ResumePrompt gets them in the order the constructor received them.
     */
    public TimelineRenderer(long positionMs, Callback callback, Callback callback2, ModifierChain modifierChain, int changedFlags) {
        this.positionMs = positionMs;
        this.onSeek = callback;
        this.onScrub = callback2;
        this.modifier = modifierChain;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeScope composer = (ComposeScope) composerArg;
        ((Integer) changedArg).intValue();
        // The changed argument is only unboxed. The flags sent are the captured ones with bit 0
        // set, run through ComposerHelper.updateChangedFlags.
        int updateChangedFlags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
        Callback callback = this.onScrub;
        ModifierChain modifierChain = this.modifier;
        PlayerOverlayKt.ResumePrompt(this.positionMs, this.onSeek, callback, modifierChain, composer, updateChangedFlags);
        return VoidResult.INSTANCE;
    }
}
