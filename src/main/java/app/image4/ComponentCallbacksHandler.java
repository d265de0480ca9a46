/*
 * Passes Android memory-trim callbacks to an ImageLoader that it reaches only through a weak
 * reference, and owns that loader's network monitor. Every callback reads the reference first;
 * once the loader has been collected it calls shutdown. shutdown acts once: it unregisters from
 * appContext when set, stops the monitor and clears the reference. registerNetworkMonitor builds
 * the monitor on first use and copies its connection state into isConnected. Every method except
 * the constructor is synchronized on this handler, so monitor creation and shutdown never
 * interleave.
 */
package app.image4;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import app.httpcache.NetworkMonitor;
import app.ui.person.IndexClamp;

import app.connectivity.ConnectivityNetworkMonitor;

import app.network.NoOpNetworkMonitor;

import app.loader.ImageLoader;

import app.memory.CacheSet;

import java.lang.ref.WeakReference;

public final class ComponentCallbacksHandler implements ComponentCallbacks2 {
	public Context appContext;
	public final WeakReference loaderRef;
	/**
	 * Defaults to true until a monitor reports its own state.
	 */
	public boolean isConnected;
	public boolean isShutdown;
	public NetworkMonitor networkMonitor;

    // Conecta callbacks de memoria y conectividad con un loader; evitando retener el loader completo.
    public ComponentCallbacksHandler(ImageLoader loader) {
	    this.loaderRef = new WeakReference(loader);
        this.isConnected = true;
    }

    // Crea el monitor de red una sola vez; si está desactivado o falta servicio o permiso, usa uno vacío
    public final synchronized void registerNetworkMonitor() {
	    ImageLoader loader = (ImageLoader) this.loaderRef.get();
        if (loader == null) {
            shutdown();
            return;
        }
        if (this.networkMonitor == null) {
            NetworkMonitor monitor;
            if (loader.config.networkObserverEnabled) {
                Context context = loader.appContext;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(ConnectivityManager.class);
                // The real monitor needs both the service and a permission check result of 0;
                // anything else falls back to NoOpNetworkMonitor.
                if (connectivityManager != null && IndexClamp.checkPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                    try {
                        monitor = new ConnectivityNetworkMonitor(connectivityManager, this);
                    } catch (Exception unused) {
                        monitor = new NoOpNetworkMonitor(19);
                    }
                } else {
                    monitor = new NoOpNetworkMonitor(19);
                }
            } else {
                monitor = new NoOpNetworkMonitor(19);
            }
            this.networkMonitor = monitor;
            this.isConnected = monitor.isConnected();
        }
    }

    // Libera los callbacks registrados y el monitor de red; solo actúa la primera vez
    public final synchronized void shutdown() {
		if (this.isShutdown) {
			return;
		}
		this.isShutdown = true;
		Context context = this.appContext;
		if (context != null) {
			context.unregisterComponentCallbacks(this);
		}
		NetworkMonitor networkMonitor = this.networkMonitor;
		if (networkMonitor != null) {
			networkMonitor.shutdown();
		}
		this.loaderRef.clear();
	}

    public final synchronized void onConfigurationChanged(Configuration configuration) {
        if (((ImageLoader) this.loaderRef.get()) == null) {
            shutdown();
        }
    }

    public final synchronized void onLowMemory() {
        // 80 is TRIM_MEMORY_COMPLETE, so low memory takes the strongest trim path.
        onTrimMemory(80);
    }

    public final synchronized void onTrimMemory(int level) {
	    ImageLoader loader = (ImageLoader) this.loaderRef.get();
        if (loader != null) {
            // Nothing is trimmed before the cache set exists; the memory and disk caches get the
            // same level.
            CacheSet cacheSet = (CacheSet) loader.cacheSetFlow.getValue();
            if (cacheSet != null) {
                cacheSet.memory.trimMemory(level);
                cacheSet.disk.trimMemory(level);
            }
        } else {
            shutdown();
        }
    }
}
