/*
 * Undoes a player screen's window changes when disposed. It restores the saved requested
 * orientation, clears the keep-screen-on flag, pauses the held PlayerView and hands brightness
 * back to the system setting. Each step is skipped when its target is null.
 */
package app.player;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import androidx.media3.ui.PlayerView;
import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.DisposableEffectResult;

public final class ScreenRestorer implements DisposableEffectResult {
    public final Activity activity;
    public final int originalOrientation;
    public final Window window;
    public final Ref.ObjectRef<PlayerView> callback;

    public ScreenRestorer(Activity activity, int i, Window window, Ref.ObjectRef<PlayerView> screenHolder) {
        this.activity = activity;
        this.originalOrientation = i;
        this.window = window;
        this.callback = screenHolder;
    }

    @Override
    public final void dispose() {
        Activity activity = this.activity;
        if (activity != null) {
            activity.setRequestedOrientation(this.originalOrientation);
        }
        Window window = this.window;
        if (window != null) {
            // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, so clearing it lets the
            // screen sleep again.
            window.clearFlags(128);
        }
        Ref.ObjectRef<PlayerView> screenHolder = this.callback;
        // The view is read from the holder at dispose time, so whatever view was last stored there
        // is the one paused.
        if (screenHolder != null && screenHolder.element != null) {
            screenHolder.element.onPause();
        }
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // -1.0f is BRIGHTNESS_OVERRIDE_NONE, and setAttributes must be called for the change
            // to take effect.
            attributes.screenBrightness = -1.0f;
            window.setAttributes(attributes);
        }
    }
}
