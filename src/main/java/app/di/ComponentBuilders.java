/*
 * Holds the three Hilt component builders, each capturing the parent components it was made from,
 * so the child it builds shares them. Every builder takes its required seeds through setters that
 * reject null and return the builder, and build() checks that each seed was set before it
 * constructs the component. The singleton AppComponent2 and the retained ScopedComponent are
 * passed down, so all activity and view model components made from one retained component share
 * those instances.
 */
package app.di;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * The builders the Hilt runtime asks the components for: application component -> activity
 * retained component (ScopedComponent) -> activity component (AppComponent) and view model
 * component (UseCaseModule).
 */
public final class ComponentBuilders {
    /**
     * Private, so the class only groups the builders and is never instantiated.
     */
    private ComponentBuilders() {
    }

    public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        /**
         * The application-level component every retained component is made from.
         */
        private final AppComponent2 singleton;
        private SavedStateHandleHolder savedStateHandleHolder;

        public ActivityRetainedCBuilder(AppComponent2 singleton) {
            this.singleton = singleton;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // checkNotNull throws NullPointerException on null, so a missing holder fails at the
            // setter, not at build.
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Throws if savedStateHandleHolder was never set; the holder itself is not passed to
            // ScopedComponent, which takes only the singleton.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ScopedComponent(singleton);
        }
    }

    public static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final AppComponent2 singleton;
        /**
         * The retained component of the activity; every activity component built from it shares
         * it.
         */
        private final ScopedComponent retained;
        private Activity activity;

        public ActivityCBuilder(AppComponent2 singleton, ScopedComponent retained) {
            this.singleton = singleton;
            this.retained = retained;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // The checked activity is not handed to AppComponent; only the two parents are.
            return new AppComponent(singleton, retained);
        }
    }

    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final AppComponent2 singleton;
        private final ScopedComponent retained;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        public ViewModelCBuilder(AppComponent2 singleton, ScopedComponent retained) {
            this.singleton = singleton;
            this.retained = retained;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Both seeds must be set before build, in any order; only savedStateHandle reaches
            // UseCaseModule, together with the two parents.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new UseCaseModule(singleton, retained, savedStateHandle);
        }
    }
}
