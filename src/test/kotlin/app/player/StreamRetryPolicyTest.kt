/*
 * Checks StreamRetryPolicy.Default's retry delays by handing it LoadErrorInfo for one media load
 * with a chosen IOException and error count. The asserts fix the policy: 503 and plain I/O errors
 * wait 1 s, 2 s, then 4 s, and the fourth error gets C.TIME_UNSET, so the load fails. 404 and 400
 * fail at once, while 429 is retried like a transient error.
 */
package app.player

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StreamRetryPolicyTest {
    private val spec = DataSpec(Uri.parse("https://cdn.example/v.m3u8"))

    /**
     * count is the 1-based error count the policy receives; the load and the media data are fixed.
     */
    private fun delayFor(error: IOException, count: Int): Long = StreamRetryPolicy.Default.getRetryDelayMsFor(
        LoadErrorHandlingPolicy.LoadErrorInfo(
            LoadEventInfo(0L, spec, 0L), MediaLoadData(C.DATA_TYPE_MEDIA), error, count,
        ),
    )

    /**
     * An HTTP error with only the status code; headers and body are empty.
     */
    private fun http(code: Int) = HttpDataSource.InvalidResponseCodeException(code, null, null, emptyMap(), spec, ByteArray(0))

    @Test
    fun transientFailuresRetryThreeTimesWithGrowingDelays() {
        val delays = (1..4).map { delayFor(http(503), it) }
        assertEquals(listOf(1_000L, 2_000L, 4_000L, C.TIME_UNSET), delays)
        assertEquals(1_000L, delayFor(IOException("reset"), 1))
    }

    @Test
    fun clientErrorsFailAtOnce() {
        assertEquals(C.TIME_UNSET, delayFor(http(404), 1))
        assertEquals(C.TIME_UNSET, delayFor(http(400), 1))
        assertEquals(2_000L, delayFor(http(429), 2))
    }
}
