/*
 * Runs startup Initializer components named in a metadata Bundle and keeps one result per
 * Initializer class. getInstance hands out one shared object. discoverInitializers scans the
 * bundle, records the matching classes and initializes each through initializeComponent. That
 * method first initializes a class's dependencies recursively, catches cycles with a set of
 * classes still in progress, and caches each created value in instances so later requests return
 * it.
 */
package app.startup;

import errors.WrappedException;

import app.common.MediaSupport;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    /**
     * volatile, so a thread that sees a non-null instance in the unlocked check also sees the
     * fully built object.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashSet discoveredClasses;
    public final HashMap instances;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.instances = new HashMap();
    }

    /**
     * Does nothing for a null bundle. A key counts only when its string value equals the resource
     * string read first; the key is then loaded as a class name and kept only if it implements
     * Initializer.
     */
    public final void discoverInitializers(Bundle bundle) {
        String initializerTag = this.appContext.getString(2131755107);
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                Iterator it = bundle.keySet().iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    String value = bundle.getString(str, null);
                    if (value != null && initializerTag.equals(value)) {
                        // An unknown class name stops the scan with a ClassNotFoundException
                        // wrapped in WrappedException.
                        Class<?> cls = Class.forName(str);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.discoveredClasses.add(cls);
                        }
                    }
                }
                // One in-progress set is shared by all top-level calls, and classes already built
                // as another's dependency come straight from the cache.
                Iterator classes = this.discoveredClasses.iterator();
                while (classes.hasNext()) {
                    initializeComponent((Class) classes.next(), initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new WrappedException(e);
            }
        }
    }

    public final Object initializeComponent(Class cls, HashSet initializing) {
        Object obj;
        boolean traceEnabled = MediaSupport.isTraceEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(MediaSupport.truncateToLimit(cls.getSimpleName()));
            }
            // A class still in the set was entered higher up this same recursion. For example, if
            // A depends on B and B on A, entering A a second time throws.
            if (initializing.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            HashMap hashMap = this.instances;
            if (!hashMap.containsKey(cls)) {
                initializing.add(cls);
                try {
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!hashMap.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    // create runs only after every dependency is in instances; the class then
                    // leaves the in-progress set and its result is cached, so a second request
                    // skips construction.
                    obj = initializer.create(this.appContext);
                    initializing.remove(cls);
                    hashMap.put(cls, obj);
                } catch (Throwable failure) {
                    // Any failure here, including a cycle exception from a nested call, is
                    // rethrown wrapped in WrappedException.
                    throw new WrappedException(failure);
                }
            } else {
                obj = hashMap.get(cls);
            }
        } catch (Throwable th) {
            Trace.endSection();
            throw th;
        }
        Trace.endSection();
        return obj;
    }

    /**
     * Double-checked locking: only the first call's context is used, and later calls get the same
     * object whatever context they pass.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }
}
