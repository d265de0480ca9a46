package netcheck

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class BadgeStatusTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun offlineIsConfirmedThenBackOnlineShowsBriefly(): Unit = runBlocking {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork!!
        val info = cm.activeNetworkInfo
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        val monitor = NetworkMonitor(context, DnsEndpoints(context), DnsResolver())

        // Offline from the start: the probe confirms it and the offline badge shows.
        withTimeout(5_000) { monitor.status.first { it.offlineShown && !it.probeInFlight } }
        assertEquals(false, monitor.status.value.shownOnline)

        shadowOf(cm).setDefaultNetworkActive(true)
        shadowOf(cm).setActiveNetworkInfo(info)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(network, caps)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }

        val back = withTimeout(5_000) { monitor.status.first { it.showBackOnline } }
        assertEquals(LockAttempt.WIFI, back.connectionType)
        assertEquals(false, back.offlineShown)
        // The back-online banner clears itself after 2.5 seconds.
        withTimeout(5_000) { monitor.status.first { it.shownOnline && !it.showBackOnline } }
    }
}
