/*
 * An input connection wrapper that offers committed rich content to a DispatchingCallback first.
 * It forwards the content to the wrapped connection only when the callback declines it.
 */
package app.syromex;

import app.compat.ContentPayload;
import app.di.DispatchingCallback;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final DispatchingCallback callback;

    public ContentInputConnection(InputConnection inputConnection, DispatchingCallback dispatchingCallback) {
        super(inputConnection, false);
        this.callback = dispatchingCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        ContentPayload contentInfo;
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            contentInfo = new ContentPayload(28, new InputContentInfoWrapper(inputContentInfo));
        } else {
            contentInfo = null;
        }
        if (this.callback.commitContentCompat(contentInfo, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
