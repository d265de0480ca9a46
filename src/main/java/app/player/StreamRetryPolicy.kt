/*
 * Tells ExoPlayer how long to wait before retrying a failed load; C.TIME_UNSET means the error is
 * treated as final. HTTP codes outside 5xx, except 408 and 429, are never retried, and neither are
 * parser errors. All other errors use one of the first three entries of reconnectDelaysMs, chosen
 * by error count.
 */
package app.player

import androidx.media3.common.C
import androidx.media3.common.ParserException
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

/** Retries only transient load failures, at most three times with growing delays. */
@OptIn(UnstableApi::class)
internal class StreamRetryPolicy(minimumLoadableRetryCount: Int) : DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount) {
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        val upstream = loadErrorInfo.exception
        val code = (upstream as? HttpDataSource.InvalidResponseCodeException)?.responseCode
        // Example: 401 or 404 stops at once, while 503, 408 and 429 fall through to the delay
        // lookup.
        if (code != null && (code == 403 || code == 404 || code == 410 || (code !in 500..599 && code != 408 && code != 429))) {
            return C.TIME_UNSET
        }
        if (upstream is ParserException) return C.TIME_UNSET
        // errorCount starts at 1, so the first failure reads index 0 and a fourth failure gets
        // TIME_UNSET.
        val index = loadErrorInfo.errorCount - 1
        return (if (index in 0 until 3) reconnectDelaysMs[index] else null) ?: C.TIME_UNSET
    }

    companion object {
        /**
         * Shared instance with a minimum loadable retry count of 3.
         */
        val Default = StreamRetryPolicy(3)
    }
}
