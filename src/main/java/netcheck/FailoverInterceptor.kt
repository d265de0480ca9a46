/*
 * Sends each request to the failover hosts in turn, rewriting its scheme, host and port to each
 * host's origin, until one returns a response outside 500–599. An IOException moves on to the next
 * host. A 5xx response is held, and only the latest one stays open. If no host succeeds, the held
 * 5xx is returned; otherwise the last IOException or a generic one is thrown.
 */
package netcheck

import android.util.Log
import netcheck.UrlUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class FailoverInterceptor(private val endpoints: DnsEndpoints) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var lastFailure: IOException? = null
        var badResponse: Response? = null

        val seen = mutableSetOf<String>()
        for (host in endpoints.getFailoverHosts()) {
            val origin = UrlUtils.parseUrlOrigin(host) ?: continue
            // Hosts are deduplicated by host name only, so a later entry with the same host but a
            // different scheme or port is skipped.
            if (!seen.add(origin.host)) continue

            // The method, path, query, headers and body come from the original request; only the
            // origin changes.
            val attemptRequest = chain.request().newBuilder().also { builder ->
                val rewritten = chain.request().url.newBuilder()
                    .scheme(origin.scheme)
                    .host(origin.host)
                    .port(origin.port)
                    .build()
                builder.url(rewritten)
            }.build()

            val response = try {
                chain.proceed(attemptRequest)
            } catch (failure: IOException) {
                lastFailure = failure
                Log.w("LumenFailover", "${origin.host} unreachable (${failure.javaClass.simpleName}), trying next host")
                continue
            }

            // For example, a 404 is returned at once, while a 503 leads to trying the next host.
            if (response.code !in SERVER_ERROR_RANGE) {
                // Closing the held 5xx response releases its body before the success is returned.
                badResponse?.close()
                return response
            }

            // Only the latest server-error response is kept open; it is returned if no host succeeds.
            badResponse?.close()
            badResponse = response
            Log.w("LumenFailover", "${origin.host} answered ${response.code}, trying next host")
        }

        // If every host threw, the last exception is rethrown. If no host parsed, a generic
        // IOException is thrown.
        return badResponse ?: throw (lastFailure ?: IOException("no Lumen host answered"))
    }

    private companion object {
        val SERVER_ERROR_RANGE = 500..599
    }
}
