/*
 * Checks ApkDownloader against a local JDK HttpServer that serves a 300,000-byte payload at one
 * path and records each request's Range header. The handler answers a "bytes=N-" header with 206
 * and the bytes from N onward, and no header with 200 and the whole payload, so a test can see
 * whether the downloader resumed. One test seeds a partial file and expects a single ranged
 * request, a completed outcome carrying the payload's SHA-256, and then a verifier rejection
 * because the bytes are not a package; the other declares a wrong hash and expects failure with no
 * files left.
 */
package com.fentenex.cinema.data.update

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApkDownloaderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Bytes cycle through 0 to 250, so a misplaced or repeated chunk changes the content and its
     * hash.
     */
    private val payload = ByteArray(300_000) { (it % 251).toByte() }
    private val ranges = mutableListOf<String?>()
    /**
     * Port 0 binds any free port; release() reads the actual port back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/scena-2.apk") { exchange ->
            val range = exchange.requestHeaders.getFirst("Range")
            ranges += range
            // "bytes=100000-" parses to 100000, and a missing header to 0, meaning a full
            // response.
            val from = range?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
            // The length is the bytes remaining, for example 300,000 minus 100,000 gives 200,000
            // on the resume.
            exchange.sendResponseHeaders(if (from > 0) 206 else 200, (payload.size - from).toLong())
            exchange.responseBody.use { it.write(payload, from, payload.size - from) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun release(sha: String) = UpdateRelease(
        2, "2.0", "http://127.0.0.1:${server.address.port}/scena-2.apk", payload.size.toLong(), sha,
    )

    /**
     * Lowercase hex of the SHA-256 digest, the form compared with the release's sha256 and the
     * completed outcome.
     */
    private fun hex(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    @Test
    fun aPartialDownloadResumesAndAPackageThatIsNoApkFailsVerification() = runBlocking {
        val target = File(context.filesDir, "updates/scena-2.apk")
        target.parentFile!!.mkdirs()
        // The first 100,000 bytes sit under the partial suffix, so the downloader needs to fetch
        // only the rest.
        File(target.path + ApkDownloader.PARTIAL_SUFFIX).writeBytes(payload.copyOf(100_000))
        val release = release(hex(payload))

        val outcome = ApkDownloader(OkHttpClient()).download(release, target, { Long.MAX_VALUE / 2 }, { _, _ -> })

        // Exactly one request was made, and it started at the partial file's length, so the seeded
        // bytes were kept rather than fetched again.
        assertEquals(listOf("bytes=100000-"), ranges)
        assertEquals(DownloadOutcome.Completed(target, hex(payload)), outcome)
        assertTrue(target.readBytes().contentEquals(payload))
        // The hash matches, but the package manager shadow has no archive info for this file, so
        // verification stops at APK_INVALID.
        val verified = ApkVerifier(context).verify(target, release, release.sha256)
        assertEquals(VerificationOutcome.Rejected(FailureReason.APK_INVALID), verified)
    }

    @Test
    fun aWrongHashIsRejectedAndTheFileDropped() = runBlocking {
        val target = File(context.filesDir, "updates/scena-2.apk")
        val outcome = ApkDownloader(OkHttpClient()).download(release("00".repeat(32)), target, { Long.MAX_VALUE / 2 }, { _, _ -> })
        assertEquals(DownloadOutcome.Failed(FailureReason.HASH_MISMATCH), outcome)
        // After a hash mismatch neither the target file nor its partial file remains.
        assertTrue(!target.exists() && !File(target.path + ApkDownloader.PARTIAL_SUFFIX).exists())
    }
}
