/*
 * Zero-argument callback that sends a ShowSpeedSheet intent to a PlayerViewModel and returns Unit.
 * Tag 0 sends ShowSpeedSheet(false), and any other tag sends ShowSpeedSheet(true).
 */
package app.playback.settings;

import kotlin.Unit;

public final class FlagStateAction implements kotlin.jvm.functions.Function0<Unit> {
    public final int tag;
    public final PlayerViewModel callback;

    public FlagStateAction(PlayerViewModel callback, int tag) {
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        // Only tag 0 yields false; every other value, negative ones included, yields true.
        switch (tag) {
            case 0:
                ShowSpeedSheet action = new ShowSpeedSheet(false);
                callback.handleIntent(action);
                break;
            default:
                ShowSpeedSheet action2 = new ShowSpeedSheet(true);
                callback.handleIntent(action2);
                break;
        }

        return Unit.INSTANCE;
    }
}
