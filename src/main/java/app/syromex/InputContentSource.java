/*
 * An abstraction over committed input content: its URI, description and link URI, a permission
 * request, and the underlying object.
 */
package app.syromex;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentSource {
    ClipDescription getDescription();

    Uri getContentUri();

    Uri getLinkUri();

    void requestPermission();

    Object unwrap();
}
