package app.player;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import app.episodedetail.MediaScreens;
import holder.ScreenHolder;
import runtime.Restorer;

/**
 * Undoes the player's screen changes. It restores the saved orientation, drops the keep-screen-on
 * flag, pauses the screen, and returns brightness to the system default. Each step is skipped when
 * its target is null.
 */
public final class ScreenRestorer implements Restorer {
    public final Activity activity;
    public final int originalOrientation;
    public final Window window;
    public final ScreenHolder callback;

    public ScreenRestorer(Activity activity, int i, Window window, ScreenHolder screenHolder) {
        this.activity = activity;
        this.originalOrientation = i;
        this.window = window;
        this.callback = screenHolder;
    }

    @Override
    public final void restore() {
        Activity activity = this.activity;
        if (activity != null) {
            activity.setRequestedOrientation(this.originalOrientation);
        }
        Window window = this.window;
        if (window != null) {
            // The value 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.
            window.clearFlags(128);
        }
        ScreenHolder screenHolder = this.callback;
        if (screenHolder != null) {
            ((MediaScreens) screenHolder.screen).onPause();
        }
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // A value of -1 makes the window follow the system brightness instead of a player
            // override.
            attributes.screenBrightness = -1.0f;
            window.setAttributes(attributes);
        }
    }
}
