/*
 * Calls one of three settings composables again with stored arguments. invoke gets a Composer and
 * an Integer, and $r8$classId picks SettingsPage, EpisodeList or SettingsMenu, each given the same
 * stored state and callback. The result is always Unit.INSTANCE.
 */
package app.player;

import base.Unit;
import functions.Function2;
import functions.ValueCallback;
import runtime.Composer;
import runtime.ComposerHelper;

public final class ContentLambda implements Function2 {
    /**
     * Picks the target in invoke: 0 and 1 give SettingsPage, 2 and 3 give EpisodeList, and any
     * other value gives SettingsMenu.
     */
    public final int $r8$classId;
    public final PlayerUiState $playerState;
    public final ValueCallback $callback;
    public final int $$changed;

    public ContentLambda(PlayerUiState playerUiState, ValueCallback valueCallback, int i, int i2) {
        this.$r8$classId = i2;
        this.$playerState = playerUiState;
        this.$callback = valueCallback;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PlayerUiState playerUiState = this.$playerState;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // The stored $$changed gets its lowest bit set before
                // ComposerHelper.updateChangedFlags rewrites it, so the Integer passed to invoke
                // plays no part.
                PlayerSettingsUi.SettingsPage(playerUiState, this.$callback, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
                return unit;
            case 1:
                PlayerSettingsUi.SettingsPage(playerUiState, this.$callback, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
                return unit;
            case 2:
                PlayerSettingsUi.EpisodeList(playerUiState, this.$callback, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
                return unit;
            case 3:
                PlayerSettingsUi.EpisodeList(playerUiState, this.$callback, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
                return unit;
            default:
                PlayerSettingsUi.SettingsMenu(playerUiState, this.$callback, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
                return unit;
        }
    }
}
