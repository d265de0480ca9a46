/*
 * Builds view models in one of two modes chosen by kind. Kind 0 treats dependency as a
 * ComponentBuilderImpl and builds a per-request ViewModelGraph from it and the extras. It then
 * looks the requested class up in a 46-entry provider map keyed by class name and either calls the
 * provider or hands an assisted factory to a creation callback from the extras, and finally
 * registers a main-thread cleanup on the new view model. Any other kind treats dependency as an
 * ErrorCategory and returns a ViewModelBridge over the application component.
 */
package hilt;

import tasks.TaskScope;

import maps.ArgumentChecks;
import maps.MapBuilder;
import maps.ViewModelRegistry;

import inject.ApplicationGraph;
import app.di.ScopedComponent;
import inject.ViewModelGraph;

import wiring.ComponentBuilderImpl;

import bridge.ViewModelBridge;
import bridge.ViewModelEntryPoint;

import sources.InstanceSource;

import converters.DateConverter;

import scope.CloseableRegistry;

import app.common.CinemaUi;
import app.common.ColumnIndexUtil;

import extras.ExtrasBundle;

import activity.ErrorCategory;

import callbacks.ValueCallback;

import di.ComponentHolder;

import androidx.lifecycle.U_2;
import androidx.lifecycle.X_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;

import java.io.Closeable;
import java.util.LinkedHashMap;

public final class ViewModelFactoryImpl implements h0_2 {
    /**
     * 0 selects graph-based creation; every other value selects the bridge branch.
     */
    public final int kind;
    /**
     * Must be a ComponentBuilderImpl when kind is 0 and an ErrorCategory otherwise, or the casts
     * in a throw ClassCastException.
     */
    public final Object dependency;

    public ViewModelFactoryImpl(int kind, Object dependency) {
        this.kind = kind;
        this.dependency = dependency;
    }

    @Override
    public final f0_2 a(Class cls, ExtrasBundle extras) {
        switch (this.kind) {
            case 0:
                {
                    // A fresh set for each created view model; the closeable registered further
                    // down drains it.
                    MainThreadDisposables mainThreadDisposables = new MainThreadDisposables();
                    ComponentHolder componentHolder = (ComponentHolder) this.dependency;
                    // Derived from this request's extras and passed into the new graph, so each
                    // graph sees only its own request's extras.
                    U_2 savedStateHandle = X_2.d(extras);
                    ComponentBuilderImpl builder = (ComponentBuilderImpl) componentHolder;
                    Class<ViewModelMapEntryPoint> entryPointClass = ViewModelMapEntryPoint.class;
                    ViewModelGraph graph = new ViewModelGraph((ApplicationGraph) builder.applicationGraph, (ScopedComponent) builder.scopedComponent, savedStateHandle);
                    // The entry point is resolved for the new graph and cast straight back to
                    // ViewModelGraph, so every provider put below comes from this request's graph.
                    ViewModelGraph viewModelGraph = (ViewModelGraph) (ViewModelMapEntryPoint) ColumnIndexUtil.getEntryPoint(entryPointClass, graph);
                    // The expected size of 46 equals the number of entries put below.
                    ArgumentChecks.checkNonNegative(46, "expectedSize");
                    MapBuilder mapBuilder = new MapBuilder(46);
                    mapBuilder.put("y3.c", viewModelGraph.providerY3c);
                    mapBuilder.put("l3.m", viewModelGraph.providerL3m);
                    mapBuilder.put("A3.B", viewModelGraph.providerA3B);
                    mapBuilder.put("z3.t", viewModelGraph.providerZ3t);
                    mapBuilder.put("B3.t", viewModelGraph.providerB3t);
                    mapBuilder.put("C3.m", viewModelGraph.providerC3m);
                    mapBuilder.put("f3.q", viewModelGraph.providerF3q);
                    mapBuilder.put("g3.m", viewModelGraph.providerG3m);
                    mapBuilder.put("i3.f", viewModelGraph.providerI3f);
                    mapBuilder.put("q3.u", viewModelGraph.providerQ3u);
                    mapBuilder.put("l3.v", viewModelGraph.providerL3v);
                    mapBuilder.put("o3.E", viewModelGraph.providerO3E);
                    mapBuilder.put("o3.y0", viewModelGraph.providerO3y0);
                    mapBuilder.put("j3.G", viewModelGraph.providerJ3G);
                    mapBuilder.put("g3.E", viewModelGraph.providerG3E);
                    mapBuilder.put("g3.P", viewModelGraph.providerG3P);
                    mapBuilder.put("p3.b0", viewModelGraph.providerP3b0);
                    mapBuilder.put("D3.E", viewModelGraph.providerD3E);
                    mapBuilder.put("q3.l0", viewModelGraph.providerQ3l0);
                    mapBuilder.put("r3.L", viewModelGraph.providerR3L);
                    mapBuilder.put("k3.V", viewModelGraph.providerK3V);
                    mapBuilder.put("s3.t", viewModelGraph.providerS3t);
                    mapBuilder.put("F3.J", viewModelGraph.providerF3J);
                    mapBuilder.put("G3.u", viewModelGraph.providerG3u);
                    mapBuilder.put("g3.a0", viewModelGraph.providerG3a0);
                    mapBuilder.put("u3.k", viewModelGraph.providerU3k);
                    mapBuilder.put("v3.v", viewModelGraph.providerV3v);
                    mapBuilder.put("H3.A", viewModelGraph.providerH3A);
                    mapBuilder.put("I3.y", viewModelGraph.providerI3y);
                    mapBuilder.put("w3.H1", viewModelGraph.providerW3H1);
                    mapBuilder.put("g3.m0", viewModelGraph.providerG3m0);
                    mapBuilder.put("J3.T", viewModelGraph.providerJ3T);
                    mapBuilder.put("x3.J", viewModelGraph.providerX3J);
                    mapBuilder.put("m3.g0", viewModelGraph.providerM3g0);
                    mapBuilder.put("E3.T", viewModelGraph.providerE3T);
                    mapBuilder.put("N3.v", viewModelGraph.providerN3v);
                    mapBuilder.put("O3.r", viewModelGraph.providerO3r);
                    mapBuilder.put("K3.t", viewModelGraph.providerK3t);
                    mapBuilder.put("L3.t", viewModelGraph.providerL3t);
                    mapBuilder.put("g3.y0", viewModelGraph.providerG3y0);
                    mapBuilder.put("g3.M0", viewModelGraph.providerG3M0);
                    mapBuilder.put("n3.s0", viewModelGraph.providerN3s0);
                    mapBuilder.put("g3.X0", viewModelGraph.providerG3X0);
                    mapBuilder.put("P3.h", viewModelGraph.providerP3h);
                    mapBuilder.put("q3.B0", viewModelGraph.providerQ3B0);
                    mapBuilder.put("M3.l", viewModelGraph.providerM3l);
                    // Keys are full class names, so the lookup uses cls.getName(); a class with no
                    // entry yields null, which the checks below handle.
                    InstanceSource instanceSource = (InstanceSource) mapBuilder.build(true).get(cls.getName());
                    DateConverter callbackKey = ViewModelFactory.FACTORY;
                    // The callback is read from extras.entries under ViewModelFactory.FACTORY; the
                    // cast requires entries to be a LinkedHashMap.
                    ValueCallback valueCallback = (ValueCallback) ((LinkedHashMap) extras.entries).get(callbackKey);
                    ColumnIndexUtil.getEntryPoint(ViewModelMapEntryPoint.class, graph);
                    // Assisted factories are looked up by the Class object, not by its name.
                    Object assistedFactory = ViewModelRegistry.EMPTY_MAP.get(cls);
                    f0_2 viewModel;
                    // Exactly one source must apply. Without an assisted factory there must be no
                    // callback and there must be a provider entry; with one there must be no
                    // provider entry and there must be a callback. Each mismatch throws before any
                    // view model is built.
                    if (assistedFactory == null) {
                        if (valueCallback != null) {
                            throw new IllegalStateException("Found creation callback but class " + cls.getName()
                                    + " does not have an assisted factory specified in @HiltViewModel.");
                        }
                        if (instanceSource == null) {
                            throw new IllegalStateException("Expected the @HiltViewModel-annotated class "
                                    + cls.getName()
                                    + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                        }
                        // Plain path: the provider supplies the instance.
                        viewModel = (f0_2) instanceSource.get();
                    } else {
                        if (instanceSource != null) {
                            throw new AssertionError("Found the @HiltViewModel-annotated class " + cls.getName()
                                    + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                        }
                        if (valueCallback == null) {
                            throw new IllegalStateException("Found @HiltViewModel-annotated class " + cls.getName()
                                    + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                        }
                        // Assisted path: the callback receives the factory and returns the view
                        // model.
                        viewModel = (f0_2) valueCallback.invoke(assistedFactory);
                    }
                    // Closing this drains the disposable set, which throws unless it runs on the
                    // main thread.
                    Closeable closeable = mainThreadDisposables::drainOnMainThread;
                    CloseableRegistry registry = viewModel.a;
                    // A view model without a registry gets no cleanup registered.
                    if (registry != null) {
                        // An already cleared registry gets the closeable run at once instead of
                        // stored.
                        if (registry.cleared) {
                            CloseableRegistry.closeImmediately(closeable);
                        } else {
                            // The cleared flag is read before the lock is taken; only the addition
                            // itself runs under registry.lock.
                            synchronized (registry.lock) {
                                registry.closeables.add(closeable);
                            }
                        }
                    }
                    return viewModel;
                }
            default:
                {
                    // The new scope keeps the request's extras.
                    TaskScope taskScope = new TaskScope();
                    taskScope.extras = extras;
                    // Walks from the ErrorCategory's application context to the application,
                    // resolves its ViewModelEntryPoint, and takes the component from it as an
                    // ApplicationGraph.
                    ApplicationGraph component = ((ApplicationGraph) (ViewModelEntryPoint) ColumnIndexUtil.getEntryPoint(ViewModelEntryPoint.class, CinemaUi.findApplication(((ErrorCategory) this.dependency).getApplicationContext()))).component;
                    ScopedComponent scopedComponent = new ScopedComponent(component);
                    // Each call wraps the component in a new ScopedComponent.
                    return new ViewModelBridge(scopedComponent, taskScope);
                }
        }
    }
}
