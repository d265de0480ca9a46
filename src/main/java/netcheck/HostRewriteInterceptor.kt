/*
 * Points every request at the current base URL's scheme, host and port. A request passes through
 * unchanged when the base URL cannot be parsed or when it already matches the base URL's host and
 * scheme.
 */
package netcheck

import netcheck.UrlUtils
import okhttp3.Interceptor
import okhttp3.Response

class HostRewriteInterceptor(private val endpoints: DnsEndpoints) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val origin = UrlUtils.parseUrlOrigin(endpoints.baseHost)
            ?: return chain.proceed(request)

        // The port is not compared, so a request with the same host and scheme keeps its own port.
        if (request.url.host.equals(origin.host, ignoreCase = true)
            && request.url.scheme.equals(origin.scheme, ignoreCase = true)) {
            return chain.proceed(request)
        }

        val rewritten = request.url.newBuilder()
            .scheme(origin.scheme)
            .host(origin.host)
            .port(origin.port)
            .build()

        val newRequest = request.newBuilder().url(rewritten).build()
        return chain.proceed(newRequest)
    }
}
