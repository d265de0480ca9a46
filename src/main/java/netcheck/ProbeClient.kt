package netcheck

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The client of the reachability probes: the app's resolver, short timeouts, no retries. */
internal fun buildHttpClient(monitor: NetworkMonitor): OkHttpClient =
    OkHttpClient.Builder()
        .dns(monitor.dns)
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .callTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .build()
