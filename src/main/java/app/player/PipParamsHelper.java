/*
 * Enables seamless resize on a picture-in-picture params builder, changing it in place.
 */
package app.player;

import android.app.PictureInPictureParams;

public abstract class PipParamsHelper {
    public static void enableSeamlessResize(PictureInPictureParams.Builder builder) {
        builder.setSeamlessResizeEnabled(true);
    }
}
