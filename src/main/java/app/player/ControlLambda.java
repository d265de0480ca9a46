/*
 * Calls one of the player overlay composables again with the same three stored arguments: a
 * PlayerUiState, a ValueCallback and a ModifierChain. invoke casts its first argument to Composer,
 * switches on $r8$classId to call the matching PlayerOverlayKt or PlayerSettingsUi function, and
 * returns Unit.INSTANCE in every branch. The flags passed on always come from the stored
 * $$changed, never from the Integer the caller supplies.
 */
package app.player;

import app.modifier.ModifierChain;
import base.Unit;
import functions.Function2;
import functions.ValueCallback;
import runtime.Composer;
import runtime.ComposerHelper;

public final class ControlLambda implements Function2 {
    /**
     * Fixed at construction. 0 is PlayerSettingsPanel, 1 PlaybackControlsLayer, 2 and 3
     * PlaybackControlsRow, 4 PlayerProgressBar, 5 PlaybackStatusOverlay, and any other value
     * SettingsTabContent.
     */
    public final int $r8$classId;
    public final PlayerUiState $state;
    public final ValueCallback $callback;
    /**
     * Passed unchanged as the third argument of whichever composable is chosen.
     */
    public final ModifierChain $overlayHitInteraction;
    public final int $$changed;

    /**
     * The trailing int picks the target and is stored in $r8$classId, and the one before it
     * becomes $$changed, so swapping them changes which composable runs.
     */
    public ControlLambda(PlayerUiState playerUiState, ValueCallback valueCallback, ModifierChain modifierChain, int i, int i2) {
        this.$r8$classId = i2;
        this.$state = playerUiState;
        this.$callback = valueCallback;
        this.$overlayHitInteraction = modifierChain;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        ValueCallback valueCallback;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.$r8$classId) {
            case 0:
                PlayerUiState playerUiState = this.$state;
                valueCallback = this.$callback;
                ModifierChain modifierChain = this.$overlayHitInteraction;
                // For example, a $$changed of 4 becomes 5 after the OR, before updateChangedFlags
                // is applied.
                PlayerOverlayKt.PlayerSettingsPanel(playerUiState, valueCallback, modifierChain, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
                obj3 = Unit.INSTANCE;
                break;
            case 1:
                PlayerUiState playerUiState2 = this.$state;
                valueCallback = this.$callback;
                ModifierChain modifierChain2 = this.$overlayHitInteraction;
                PlayerOverlayKt.PlaybackControlsLayer(playerUiState2, valueCallback, modifierChain2, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
                obj3 = Unit.INSTANCE;
                break;
            case 2:
                PlayerUiState playerUiState3 = this.$state;
                valueCallback = this.$callback;
                ModifierChain modifierChain3 = this.$overlayHitInteraction;
                PlayerOverlayKt.PlaybackControlsRow(playerUiState3, valueCallback, modifierChain3, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
                obj3 = Unit.INSTANCE;
                break;
            // Makes the same call as case 2, so ids 2 and 3 draw the same row.
            case 3:
                PlayerUiState playerUiState4 = this.$state;
                valueCallback = this.$callback;
                ModifierChain modifierChain4 = this.$overlayHitInteraction;
                PlayerOverlayKt.PlaybackControlsRow(playerUiState4, valueCallback, modifierChain4, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
                obj3 = Unit.INSTANCE;
                break;
            case 4:
                PlayerUiState playerUiState5 = this.$state;
                valueCallback = this.$callback;
                ModifierChain modifierChain5 = this.$overlayHitInteraction;
                PlayerOverlayKt.PlayerProgressBar(playerUiState5, valueCallback, modifierChain5, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
                obj3 = Unit.INSTANCE;
                break;
            case 5:
                PlayerOverlayKt.PlaybackStatusOverlay(this.$state, this.$callback, this.$overlayHitInteraction, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
                obj3 = Unit.INSTANCE;
                break;
            // Every id outside 0 to 5, negative ones included, lands here.
            default:
                PlayerSettingsUi.SettingsTabContent(this.$state, this.$callback, this.$overlayHitInteraction, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
                obj3 = Unit.INSTANCE;
                break;
        }
        return obj3;
    }
}
