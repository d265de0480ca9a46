/*
 * Activity-retained Hilt component that hands out activity component builders and one retained
 * lifecycle per instance. The lifecycle comes from a DoubleCheck-wrapped ViewModelProviderFactory.
 * The first getActivityRetainedLifecycle call creates a RetainedLifecycleImpl, and later calls
 * return that same object.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ScopedComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ScopedComponent self;
    public final AppComponent2 parent;
    public final Provider bindingProvider;

    public ScopedComponent(AppComponent2 parent) {
        this.self = this;
        this.parent = parent;
        ViewModelProviderFactory factory = new ViewModelProviderFactory();
        // DoubleCheck caches the first RetainedLifecycleImpl, even though the wrapped factory
        // makes a new one on each get.
        this.bindingProvider = DoubleCheck.provider(factory);
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder tied to the app component and this instance.
        return new ComponentBuilders.ActivityCBuilder(parent, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) bindingProvider.get();
    }
}
