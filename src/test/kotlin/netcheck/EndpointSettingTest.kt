/*
 * Checks two networking pieces against Robolectric's context: routing backend requests by a stored
 * base URL, and NetworkMonitor's report when no network is active. The first test builds an
 * OkHttpClient with DnsResolver and HostRewriteInterceptor over DnsEndpoints and requests a fixed
 * https host; a local JDK server answering 204 on that path shows the request went to the
 * "base_url" preference instead.
 */
package netcheck

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class EndpointSettingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun backendCallsGoToTheStoredBaseUrl() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Length -1 sends 204 with no body.
            createContext("/api/stream/movie/5") { ex -> ex.sendResponseHeaders(204, -1); ex.close() }
            start()
        }
        try {
            // commit writes synchronously, before the client and its DnsEndpoints are built.
            context.getSharedPreferences("scena_endpoints", Context.MODE_PRIVATE).edit()
                .putString("base_url", "http://127.0.0.1:${server.address.port}").commit()
            val client = OkHttpClient.Builder()
                .dns(DnsResolver())
                .addInterceptor(HostRewriteInterceptor(DnsEndpoints(context)))
                .build()
            // The host the code names stays in the request; the setting decides where it goes.
            val code = client.newCall(Request.Builder().url("https://backend.example/api/stream/movie/5").build())
                .execute().use { it.code }
            assertEquals(204, code)
        } finally {
            // finally stops the server even when the call or the assertion throws.
            server.stop(0)
        }
    }

    @Test
    fun noActiveNetworkIsOffline() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both the default network flag and the active info are cleared, so no path reports a
        // network.
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        val monitor = NetworkMonitor(context, DnsEndpoints(context), DnsResolver())
        assertFalse(monitor.currentState().isOnline)
        // An offline state is exactly LockStatusEvent.Offline, not another value that also reports
        // offline.
        assertEquals(LockStatusEvent.Offline, monitor.currentState())
    }
}
