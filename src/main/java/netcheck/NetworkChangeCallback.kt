/*
 * Turns ConnectivityManager callbacks into LockStatusEvent values on a channel, re-reading the
 * active network's state through the monitor on each change.
 */
package netcheck

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.SendChannel

/** Relays every connectivity change to the channel. */
internal class NetworkChangeCallback(
    private val listener: SendChannel<LockStatusEvent>,
    private val monitor: NetworkMonitor,
) : ConnectivityManager.NetworkCallback() {
    /**
     * The network argument is ignored, since currentState reads the active network, which may be a
     * different one.
     */
    override fun onAvailable(network: Network) {
        listener.trySend(monitor.currentState())
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        listener.trySend(monitor.currentState())
    }

    override fun onLost(network: Network) {
        listener.trySend(monitor.currentState())
    }

    override fun onUnavailable() {
        // Offline is sent directly, without asking the monitor.
        listener.trySend(LockStatusEvent.Offline)
    }
}
