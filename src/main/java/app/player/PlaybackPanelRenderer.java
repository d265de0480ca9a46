/*
 * A restart callback for PlayerOverlayKt.NextEpisodeCard that holds a PlayerUiState, two callbacks
 * and a modifier captured at construction. Both variant branches make the same call with the same
 * arguments, so the variant does not change the output. The composer comes from the first invoke
 * argument; the second argument is unboxed and discarded.
 */
package app.player;

import app.callback.Callback;
import app.callback.PairCallback;
import app.compose.ComposeScope;
import app.compose.ComposerHelper;
import app.core.VoidResult;
import app.modifier.ModifierChain;

public final class PlaybackPanelRenderer implements PairCallback {
    public final int variant;
    public final Callback first;
    public final ModifierChain modifier;
    public final PlayerUiState second;
    public final int changedFlags;
    public final Callback third;

    /**
     * The parameter order differs from the field names: playerUiState goes to second, callback to
     * first and callback2 to third. NextEpisodeCard receives them as second, first, third, which
     * is the order the constructor was given.
     */
    public PlaybackPanelRenderer(PlayerUiState playerUiState, Callback callback, Callback callback2, ModifierChain modifierChain, int changedFlags, int variant) {
        this.variant = variant;
        this.second = playerUiState;
        this.first = callback;
        this.third = callback2;
        this.modifier = modifierChain;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                ComposeScope composer = (ComposeScope) composerArg;
                ((Integer) changedArg).intValue();
                // Both branches set the lowest bit of the captured flags before
                // ComposerHelper.updateChangedFlags.
                int updateChangedFlags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                Callback callback = this.first;
                Callback callback2 = this.third;
                ModifierChain modifierChain = this.modifier;
                PlayerOverlayKt.NextEpisodeCard(this.second, callback, callback2, modifierChain, composer, updateChangedFlags);
                return VoidResult.INSTANCE;
            default:
                ComposeScope composer2 = (ComposeScope) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                Callback callback3 = this.first;
                Callback callback4 = this.third;
                ModifierChain modifierChain2 = this.modifier;
                PlayerOverlayKt.NextEpisodeCard(this.second, callback3, callback4, modifierChain2, composer2, updateChangedFlags2);
                return VoidResult.INSTANCE;
        }
    }
}
