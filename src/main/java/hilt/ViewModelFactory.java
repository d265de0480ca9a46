/*
 * Chooses how a view model class is built. Classes listed as keys in the factories map go to a
 * ViewModelFactoryImpl of kind 0 wired with the component holder; every other class goes to the
 * fallback factory. create assembles one from the application component's view model keys.
 */
package hilt;

import wiring.ComponentBuilderImpl;

import converters.DateConverter;

import app.di.AppComponent;

import di.ComponentHolder;

import extras.ExtrasBundle;

import app.common.ColumnIndexUtil;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;

import activity.ErrorCategory;

import java.util.Map;

public final class ViewModelFactory implements h0_2 {
    /**
     * Key under which ViewModelFactoryImpl looks up a creation callback in the extras entries.
     */
    public static final DateConverter FACTORY = new DateConverter(15);
    public final Map factories;
    public final h0_2 fallback;
    public final ViewModelFactoryImpl assistedDelegate;

    public ViewModelFactory(Map factories, h0_2 fallback, ComponentHolder componentHolder) {
        this.factories = factories;
        this.fallback = fallback;
        this.assistedDelegate = new ViewModelFactoryImpl(0, componentHolder);
    }

    public static ViewModelFactory create(ErrorCategory errorCategory, h0_2 fallback) {
        // Resolves the entry point for errorCategory and casts it to AppComponent; a component of
        // another type fails that cast with ClassCastException.
        ViewModelFactoryMarker marker = (ViewModelFactoryMarker) ColumnIndexUtil.getEntryPoint(ViewModelFactoryMarker.class, errorCategory);
        AppComponent appComponent = (AppComponent) marker;
        return new ViewModelFactory(appComponent.getViewModelKeys(), fallback, new ComponentBuilderImpl(appComponent.graph, appComponent.scope, 13));
    }

    @Override
    public final f0_2 a(Class cls, ExtrasBundle extras) {
        // Only the presence of the key decides; the map values are not read here.
        if (this.factories.containsKey(cls)) {
            return this.assistedDelegate.a(cls, extras);
        }
        return this.fallback.a(cls, extras);
    }

    @Override
    public final f0_2 b(Class cls) {
        // Mapped classes need the extras-taking path, so this path rejects them outright instead
        // of falling back.
        if (this.factories.containsKey(cls)) {
            throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        }
        return this.fallback.b(cls);
    }
}
