package app.playback.settings;

import a4.G_2;

/**
 * Tag 0 hides the speed sheet; any other tag shows it.
 */
public final class FlagStateAction implements n4.a_2 {
    public final int tag;
    public final y_2 callback;

    public FlagStateAction(y_2 callback, int tag) {
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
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

        return G_2.a;
    }
}
