/*
 * Loops over chain.proceed with one attempt counter shared by both failure kinds, so I/O errors
 * and 5xx answers together use up the same budget of retries. Non-GET requests go through the loop
 * exactly once.
 */
package interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Retries a GET that fails with an I/O error or a 5xx answer, at most [maxRetries] more times.
 * Other methods are sent once; a cancelled call is not retried.
 */
class RetryInterceptor(private val maxRetries: Int = 2) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val retryable = request.method == "GET"
        var attempt = 0
        while (true) {
            val response = try {
                chain.proceed(request)
            } catch (e: IOException) {
                // With maxRetries = 2 there are at most three sends: failures at attempts 0 and 1
                // retry, and a failure at attempt 2 rethrows.
                if (!retryable || attempt >= maxRetries || chain.call().isCanceled()) throw e
                attempt++
                continue
            }
            // Once the budget is spent, the last 5xx response is returned to the caller rather
            // than turned into an exception.
            if (!retryable || response.code !in 500..599 || attempt >= maxRetries) return response
            // The unused 5xx body is closed before the next send so its connection is released.
            response.close()
            attempt++
        }
    }
}
