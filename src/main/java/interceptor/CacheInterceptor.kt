/*
 * Passes each request down the chain once, and only when that attempt throws an IOException for a
 * GET that was not cancelled does it call proceed a second time with FORCE_CACHE, letting the
 * cache layer below answer. Any other method, or a cancelled call, rethrows at once.
 */
package interceptor

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * When a GET cannot reach the network, answers it from the HTTP cache if a stored copy exists,
 * however old; otherwise the network failure is thrown as it was.
 */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            chain.proceed(request)
        } catch (e: IOException) {
            if (request.method != "GET" || chain.call().isCanceled()) throw e
            val cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
            // 504 is OkHttp's answer for "only-if-cached" with nothing stored.
            if (cached.code == 504) {
                // The forced-cache response is closed before rethrowing so its resources are
                // released, and the caller sees the original network error, not the 504.
                cached.close()
                throw e
            }
            cached
        }
    }
}
