package netcheck

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Registers a network callback feeding this producer and unregisters it when the producer closes. */
internal suspend fun ProducerScope<LockStatusEvent>.watchNetwork(monitor: NetworkMonitor) {
    val callback = NetworkChangeCallback(this, monitor)
    val request = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()
    // Registering before the first send means a change between the two still gets delivered.
    monitor.connectivityManager.registerNetworkCallback(request, callback)
    // Emits the current state at once, since registration alone may not trigger a callback.
    trySend(monitor.currentState())
    // Keeps the producer open until collection stops, then unregisters the callback.
    awaitClose { monitor.connectivityManager.unregisterNetworkCallback(callback) }
}
