/*
 * A LifecycleOwner whose getLifecycle returns the shared GlobalLifecycle.LIFECYCLE instance for
 * every caller.
 */
package app.imagerequest;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycleOwner implements LifecycleOwner {
    @Override
    public final Lifecycle getLifecycle() {
        return GlobalLifecycle.LIFECYCLE;
    }
}
