/*
 * Downloads a release APK into a work file named after the target plus ".part" and then moves it
 * to the target once its length and SHA-256 check out. download runs on the IO dispatcher. It
 * drops an oversized partial file and checks free space, and it calls fetch only while the partial
 * file is short. fetch resumes with an HTTP Range request, streams the body in 64 KiB chunks and
 * throttles progress callbacks. Cancellation and IO exceptions become outcomes instead of being
 * thrown. A partial file is kept for resuming, except when it fails the hash check, in which case
 * it is deleted.
 */
package com.fentenex.cinema.data.update

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class ApkDownloader(private val client: OkHttpClient) {

    suspend fun download(
        release: UpdateRelease,
        target: File,
        availableBytes: () -> Long,
        onProgress: (bytes: Long, total: Long) -> Unit,
    ): DownloadOutcome = withContext(Dispatchers.IO) {
        try {
            target.parentFile?.mkdirs()
            // The work file persists between calls so that a later call can resume it; for
            // example, "app.apk" works through "app.apk.part".
            val workFile = File(target.path + PARTIAL_SUFFIX)

            // 릴리스 크기보다 큰 조각은 버린다.
            if (workFile.exists() && workFile.length() > release.sizeBytes) workFile.delete()

            // Larger files were deleted above, so this is true only when the length equals the
            // size exactly; the network step is then skipped and the code goes straight to the
            // hash check.
            val alreadyComplete = workFile.exists() && workFile.length() >= release.sizeBytes
            if (!alreadyComplete) {
                val usable = availableBytes()
                // Space for the full release plus a 16 MiB margin is required even when resuming;
                // for example, a 50 MiB release needs 66 MiB free.
                if (usable < release.sizeBytes + STORAGE_MARGIN_BYTES) {
                    return@withContext DownloadOutcome.Failed(FailureReason.STORAGE)
                }
                val fetched = fetch(release, workFile, onProgress)
                // A non-null result is a failure from fetch; null falls through to the checks
                // below.
                if (fetched != null) return@withContext fetched
            }

            // fetch accepts received >= size, so this exact-length check rejects a server that
            // sent more bytes than the release declares.
            if (!workFile.exists() || workFile.length() != release.sizeBytes) {
                return@withContext DownloadOutcome.Failed(FailureReason.DOWNLOAD_NETWORK)
            }

            val hash = Sha256.hexOf(workFile)
            if (!Sha256.matches(release.sha256, hash)) {
                // 손상된 조각은 재개 기준점이 되면 안 된다.
                workFile.delete()
                return@withContext DownloadOutcome.Failed(FailureReason.HASH_MISMATCH)
            }

            // The existing target is removed first, and if renameTo still fails, a copy followed
            // by deleting the work file is used instead.
            if (target.exists()) target.delete()
            if (!workFile.renameTo(target)) {
                workFile.copyTo(target, overwrite = true)
                workFile.delete()
            }
            // Reports 100% only after the file is in place.
            onProgress(release.sizeBytes, release.sizeBytes)
            DownloadOutcome.Completed(target, hash)
        } catch (_: CancellationException) {
            DownloadOutcome.Cancelled
        } catch (_: IOException) {
            DownloadOutcome.Failed(FailureReason.DOWNLOAD_NETWORK)
        }
    }

    /**
     * Returns null when at least release.sizeBytes bytes arrived; any other result is the outcome to
     * report.
     */
    private suspend fun fetch(
        release: UpdateRelease,
        workFile: File,
        onProgress: (Long, Long) -> Unit,
    ): DownloadOutcome? {
        // Resumes from the current partial length, so with 0 no Range header is sent.
        var resumeFrom = if (workFile.exists()) workFile.length() else 0L
        val request = Request.Builder()
            .url(release.url)
            .addHeader("Accept", "application/vnd.android.package-archive,*/*")
            .apply { if (resumeFrom > 0) addHeader("Range", "bytes=$resumeFrom-") }
            .build()

        client.newCall(request).execute().use { response ->
            val append = when {
                // Bytes are appended only when a Range was requested and 206 came back; a 206
                // without a Range request falls to DOWNLOAD_HTTP.
                resumeFrom > 0 && response.code == 206 -> true
                // The server ignored or was not asked for a range, so the old partial file is
                // discarded and counting restarts at zero.
                response.code == 200 -> {
                    if (workFile.exists()) workFile.delete()
                    resumeFrom = 0
                    false
                }
                else -> return DownloadOutcome.Failed(FailureReason.DOWNLOAD_HTTP)
            }
            val body = response.body ?: return DownloadOutcome.Failed(FailureReason.DOWNLOAD_NETWORK)

            var received = resumeFrom
            val total = release.sizeBytes
            var lastEmit = 0L

            body.byteStream().use { input ->
                FileOutputStream(workFile, append).use { output ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        // Cancellation is checked once per chunk, so a cancel takes effect within
                        // one read.
                        currentCoroutineContext().ensureActive()
                        val read = input.read(buffer)
                        if (read == -1) break
                        if (read == 0) continue
                        output.write(buffer, 0, read)
                        received += read
                        val now = System.currentTimeMillis()
                        // lastEmit starts at 0, so the first chunk always reports, and after that
                        // at most one callback fires every 150 ms.
                        if (now - lastEmit >= 150) {
                            lastEmit = now
                            onProgress(received, total)
                        }
                    }
                    output.flush()
                }
            }
            // The value is clamped so that an over-long body never reports more than the total.
            onProgress(received.coerceAtMost(total), total)
            // A short body is a network failure, and its bytes stay in the work file for the next
            // resume.
            return if (received >= total) null else DownloadOutcome.Failed(FailureReason.DOWNLOAD_NETWORK)
        }
    }

    companion object {
        const val PARTIAL_SUFFIX = ".part"
        const val STORAGE_MARGIN_BYTES = 16L * 1024 * 1024
    }
}
