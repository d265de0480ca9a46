package netcheck

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Watches network connectivity via ConnectivityManager and probes the backend endpoints
 * to find out whether the backend can be reached ([reachable]/[probe]).
 */
class NetworkMonitor(
    context: Context,
    internal val endpoints: DnsEndpoints,
    internal val dns: DnsResolver,
) {
    internal val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * SupervisorJob keeps one failed child from cancelling the shared flows.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // HTTP client for the probes, built on first use.
    internal val client = lazy { buildHttpClient(this) }

    /** Reactive snapshot of network type + validated internet. Shared, replayed to the latest value. */
    val state: StateFlow<LockStatusEvent> = channelFlow { watchNetwork(this@NetworkMonitor) }
        .distinctUntilChanged()
        .stateIn(scope, SharingStarted.Eagerly, currentState())

    /** True while the active network has internet capability. */
    val reachable: StateFlow<Boolean> = state.map { it.online }
        .stateIn(scope, SharingStarted.Eagerly, state.value.online)

    /** Reads the connectivity of the currently active network. */
    fun currentState(): LockStatusEvent {
        // Each early return yields Offline: no active network, no capabilities, or no internet
        // capability.
        val activeNetwork = connectivityManager.activeNetwork ?: return LockStatusEvent.Offline
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            ?: return LockStatusEvent.Offline
        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return LockStatusEvent.Offline
        }
        // Transport checks run in this order, so a network that reports both Wi-Fi and cellular is
        // classed as Wi-Fi.
        val type = when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> LockAttempt.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> LockAttempt.ETHERNET
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> LockAttempt.CELLULAR
            else -> LockAttempt.OTHER
        }
        // Metered is the absence of NOT_METERED, so a network that reports neither is treated as
        // metered.
        val metered = !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        // Validated is reported separately; online stays true even on an unvalidated network, such
        // as one behind a captive portal.
        val validated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        return LockStatusEvent(true, type, metered, validated)
    }

    fun currentStatus(): LockStatusEvent = currentState()

    fun isOnline(): Boolean = currentState().online

    /**
     * Reads connectivity afresh on each call rather than using the cached state flow.
     */
    fun isWifiOrEthernet(): Boolean = currentState().connectionType.let { it == LockAttempt.WIFI || it == LockAttempt.ETHERNET }

    /**
     * Probe the backend, trying each candidate in [endpoints] in order and stopping at the first
     * answer (via [probeSequence]). Runs on [Dispatchers.IO], so it can be called from any dispatcher.
     */
    suspend fun probe(): Boolean {
        return withContext(Dispatchers.IO) {
            // Skips the network calls entirely when there is no internet capability, returning a
            // result with reachable false.
            if (!isOnline()) {
                return@withContext false
            }
            probeSequence().reachable
        }
    }

}
