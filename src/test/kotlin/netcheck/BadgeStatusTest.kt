/*
 * Drives the launched app through StartWalk, built on an empty Compose rule, and fakes
 * connectivity changes with Robolectric's ConnectivityManager shadow. Losing the network means
 * clearing the default network and active info and calling onLost on every registered callback;
 * regaining it restores both, attaches Wi-Fi capabilities that are internet, validated and not
 * metered, and calls onAvailable. The badge is tracked by counting nodes with the texts "Pending"
 * and "Done".
 */
package netcheck

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.lock.StartWalk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The connectivity badge from the start (AppStateCollector's fold): offline is confirmed by a probe, then "back online" shows briefly. */
@RunWith(RobolectricTestRunner::class)
class BadgeStatusTest {
    /**
     * An empty rule because the walk launches the activity itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = StartWalk(compose)

    /**
     * Stops the walk after every test, even a failed one.
     */
    @After fun stop() = walk.stop()

    @Test
    fun offlineIsConfirmedThenBackOnlineShowsBriefly() {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // use closes what launch returns once the block ends, even on failure.
        walk.launch().use {
            walk.tap("Skip")
            // The current network and its info are saved so the same ones can be restored later.
            val network = cm.activeNetwork!!
            val info = cm.activeNetworkInfo
            // No offline badge while the network is up.
            assertEquals(0, walk.count("Pending"))

            shadowOf(cm).setDefaultNetworkActive(false)
            shadowOf(cm).setActiveNetworkInfo(null)
            // Every registered callback is told the saved network is gone, as the system would on
            // a real loss.
            shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
            walk.await(hasText("Pending"))
            assertEquals(1, walk.count("Pending"))

            shadowOf(cm).setDefaultNetworkActive(true)
            shadowOf(cm).setActiveNetworkInfo(info)
            val caps = ShadowNetworkCapabilities.newInstance()
            // Restored capabilities include VALIDATED, so the network counts as fully back rather
            // than merely connected.
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                .forEach { shadowOf(caps).addCapability(it) }
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(cm).setNetworkCapabilities(network, caps)
            shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
            walk.await(hasText("Done"))
            assertEquals(1, walk.count("Done"))
            // The back-online badge hides itself after 2.5 seconds.
            walk.settle(4000)
            assertEquals(0, walk.count("Done"))
        }
    }
}
