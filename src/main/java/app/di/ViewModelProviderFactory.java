/*
 * Returns a new RetainedLifecycleImpl on each get; ScopedComponent wraps it in DoubleCheck to keep
 * one.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class ViewModelProviderFactory implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
