package caching

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the Cache-Control of backend requests: mode 1 asks every cache on the way to revalidate
 * (no-cache), mode 2 forbids storing the answer (no-store); any other mode leaves requests as they are.
 */
class CacheControlInterceptor(private val mode: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val control = when (mode) {
            1 -> CacheControl.FORCE_NETWORK
            2 -> CacheControl.Builder().noStore().build()
            else -> return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().cacheControl(control).build())
    }
}
