/*
 * Implements Hilt's ComponentSupplier. It holds the Application, and each call to get wraps it in
 * an ApplicationContextModule and constructs a new AppComponent2 from that module.
 */
package supplier;

import android.app.Application;

import app.di.AppComponent2;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the application component the first time the application's component manager is asked
 * for it.
 */
public final class TaskScope implements ComponentSupplier {
    private final Application application;

    public TaskScope(Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new AppComponent2(new ApplicationContextModule(application));
    }
}
