/*
 * Downloads a stream into a single output file, either as one HTTP body or by walking an HLS
 * playlist and fetching its segments. downloadMedia chooses the path by source kind. The direct
 * path streams into a temp file, resumes with a Range request and then moves the temp file to the
 * output. The HLS path picks a variant, parses the media playlist, fetches each segment into
 * segmentDir, decrypts it with AES when a key is given, and concatenates the parts. Both paths
 * call checkDownloadState before each read or segment and report progress at most once per 500 ms.
 * Temp and segment files left behind by a pause or failure are reused when the same paths are
 * passed again.
 */
package app.download

import com.fentenex.cinema.domain.model.StreamSource
import com.fentenex.cinema.domain.model.StreamSourceKind
import app.common.SourceMapper
import app.playback.HlsMediaPlaylist
import app.playback.HlsSegment
import app.playback.HlsVariant
import app.download.ChainedBitSet as VelocityTracker
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * All requests go through OkHttp's blocking execute(), so each call holds its thread until the
 * response arrives.
 */
class StreamDownloader(val client: OkHttpClient) {

    /**
     * Only HLS sources use the playlist path; every other kind is fetched as one file. tempFile is
     * read only by the direct path and segmentDir only by the HLS path.
     */
    suspend fun downloadMedia(
        streamSource: StreamSource,
        outputFile: File,
        tempFile: File,
        segmentDir: File,
        reporter: ProgressReporter,
    ): Long {
        return when (streamSource.kind) {
            StreamSourceKind.HLS -> downloadHls(streamSource, outputFile, segmentDir, reporter)
            else -> downloadDirect(streamSource, outputFile, tempFile, reporter)
        }
    }

    suspend fun downloadDirect(
        source: StreamSource,
        output: File,
        temp: File,
        reporter: ProgressReporter,
    ): Long {
        // Resume from a partial temp file if one is present
        val existing = if (temp.exists()) temp.length() else 0L
        // A Range header is sent only when partial bytes already exist, so a fresh download asks
        // for the whole body.
        val request = buildRequest(source.url, source.headers, if (existing > 0) existing else null)

        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful && response.code != 206) {
                throw IOException("HTTP ${response.code}")
            }

            val body = response.body ?: throw IOException("Empty body")
            // Only append when the server honoured the range request
            val append = response.code == 206 && existing > 0
            // For example, 1000 bytes on disk plus a 206 with Content-Length 4000 gives a total of
            // 5000, while an unknown length of -1 stays -1.
            var totalBytes = body.contentLength()
            if (totalBytes > 0 && append) totalBytes += existing
            if (totalBytes <= 0) totalBytes = -1L

            if (!append && temp.exists()) temp.delete()

            var downloaded = if (append) existing else 0L
            val velocity = VelocityTracker(0)
            // Starting at 0 makes the first chunk always emit a progress update.
            var lastEmit = 0L

            // The seek puts new bytes after the kept ones; after the delete above, offset 0 starts
            // a fresh file.
            RandomAccessFile(temp, "rw").use { raf ->
                raf.seek(downloaded)
                body.byteStream().use { stream ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    while (true) {
                        // Checked before each read; a cancel or pause throws here and leaves the
                        // temp file in place for a later resume.
                        checkDownloadState(reporter)
                        val n = stream.read(buffer)
                        if (n == -1) break
                        raf.write(buffer, 0, n)
                        downloaded += n
                        velocity.addSample(n.toLong())

                        val now = System.currentTimeMillis()
                        if (now - lastEmit >= PROGRESS_UPDATE_INTERVAL_MS) {
                            lastEmit = now
                            reporter.reportProgress(
                                DownloadProgressUpdate(
                                    downloaded,
                                    totalBytes,
                                    velocity.bytesPerSecond(),
                                )
                            )
                        }
                    }
                }
            }

            // The final report has zero speed; when the length was unknown, downloaded stands in
            // as the total so the update reads complete.
            reporter.reportProgress(
                DownloadProgressUpdate(
                    downloaded,
                    if (totalBytes > 0) totalBytes else downloaded,
                    0L,
                )
            )

            if (output.exists()) output.delete()
            // If renameTo fails, the bytes are copied and the temp file is then deleted.
            if (!temp.renameTo(output)) {
                temp.copyTo(output)
                temp.delete()
            }
            return output.length()
        }
    }

    suspend fun downloadHls(
        source: StreamSource,
        output: File,
        segmentDir: File,
        reporter: ProgressReporter,
    ): Long {
        var playlistUrl = source.url
        var playlistText = fetchText(source.url, source.headers)
            ?: throw IOException("Playlist unavailable")

        // A master playlist is recognised only by the presence of the stream-info tag anywhere in
        // the text.
        if (playlistText.contains(TAG_STREAM_INF)) {
            val variants = parseMasterPlaylist(source.url, playlistText)
            // A quality such as "720p" gives 720; anything non-numeric, such as "auto", gives 0.
            val targetHeight = source.quality.removeSuffix("p").toIntOrNull() ?: 0
            // Prefer the tallest variant not above the requested quality, else the smallest known one
            val variant = when {
                variants.isEmpty() -> null
                // With heights 1080, 720 and 480, quality 720p picks 720. 360p finds nothing at or
                // below it and falls back to 480, because a height of 0 ranks last. A target of 0
                // takes the first entry in sorted order.
                targetHeight <= 0 -> variants.first()
                else -> variants.filter { it.height in 1..targetHeight }.maxByOrNull { it.height }
                    ?: variants.minByOrNull { variant -> variant.height.takeIf { it > 0 } ?: Int.MAX_VALUE }
                    ?: variants.first()
            } ?: throw IOException("No variants")
            // Relative segment and key URIs are then resolved against the variant URL, not the
            // master.
            playlistUrl = variant.url
            playlistText = fetchText(variant.url, source.headers)
                ?: throw IOException("Variant unavailable")
        }

        val playlist = parseMediaPlaylist(playlistUrl, playlistText)
        val segments = playlist.segments
        if (segments.isEmpty()) throw IOException("Empty playlist")

        // Maps key URL to key bytes, so each key is fetched once per download.
        val keyCache = HashMap<String, ByteArray>()
        val velocity = VelocityTracker(0)
        var downloaded = 0L
        var lastEmit = 0L
        // Holds the files in merge order: the init segment first, then segments in playlist order.
        val parts = ArrayList<File>(segments.size)

        val initUrl = playlist.initSegmentUrl
        if (initUrl != null) {
            val initFile = File(segmentDir, "init.bin")
            // An existing non-empty init file is reused. If the fetch returns null, nothing is
            // written and no init part is merged.
            if (!initFile.exists() || initFile.length() == 0L) {
                fetchBytes(initUrl, source.headers) { velocity.addSample(it) }.also { bytes ->
                    if (bytes != null) initFile.writeBytes(bytes)
                }
            }
            if (initFile.exists()) {
                parts.add(initFile)
                // downloaded counts reused bytes too, but velocity only sees bytes actually
                // fetched.
                downloaded += initFile.length()
            }
        }

        segments.forEachIndexed { index, segment ->
            checkDownloadState(reporter)
            // Index 42 becomes seg_000042.ts, so a resumed run finds the same file for the same
            // index.
            val segFile = File(segmentDir, "seg_${index.toString().padStart(6, '0')}.ts")
            // A reused segment file already holds the decrypted payload, so it is added without
            // fetching or decrypting again.
            if (segFile.exists() && segFile.length() > 0) {
                parts.add(segFile)
                downloaded += segFile.length()
            } else {
                var bytes: ByteArray? = null
                var lastError: Exception? = null
                var attempt = 0
                while (true) {
                    // Up to three tries are made, waiting 300, 600 and 900 ms after each failure.
                    // After the third failure the last error is thrown.
                    if (attempt >= 3) throw lastError ?: IOException("Segment failed")
                    try {
                        bytes = fetchBytes(segment.url, source.headers) { velocity.addSample(it) }
                            ?: throw IOException("Segment $index failed")
                        break
                    } catch (cancel: CancellationException) {
                        throw cancel
                    } catch (e: Exception) {
                        lastError = e
                        attempt += 1
                        Thread.sleep(attempt * 300L)
                    }
                }
                val raw = bytes ?: throw IOException("Segment $index failed")
                // Segments without a key URL are written exactly as fetched.
                val payload = segment.keyUrl?.let { keyUrl ->
                    val key = keyCache.getOrPut(keyUrl) {
                        // The empty callback keeps key bytes out of the speed measurement.
                        fetchBytes(keyUrl, source.headers) {} ?: throw IOException("Key unavailable")
                    }
                    // Without an explicit IV the media sequence number is used as a big-endian IV
                    val iv = segment.keyIv?.let { ivText ->
                        ivText.removePrefix("0x").removePrefix("0X")
                            .chunked(2).map { it.toInt(16).toByte() }.toByteArray()
                    } ?: ByteArray(16).also { ivBytes ->
                        for (i in 0 until 8) {
                            // Sequence 5 sets only the last byte to 5; sequence 258 sets bytes 14
                            // and 15 to 1 and 2.
                            ivBytes[15 - i] = ((segment.sequence shr (i * 8)) and 0xFF).toByte()
                        }
                    }
                    // Fall back to no padding when the padded decrypt fails
                    runCatching { decrypt("AES/CBC/PKCS5Padding", key, iv, raw) }
                        .getOrElse { decrypt("AES/CBC/NoPadding", key, iv, raw) }
                } ?: raw
                // The decrypted bytes are stored, so the progress count and the merged file both
                // use the payload size.
                segFile.writeBytes(payload)
                parts.add(segFile)
                downloaded += payload.size
            }

            val now = System.currentTimeMillis()
            if (now - lastEmit >= PROGRESS_UPDATE_INTERVAL_MS) {
                lastEmit = now
                // The estimate is given the number of segments finished and the bytes written so
                // far.
                reporter.reportProgress(
                    DownloadProgressUpdate(
                        downloaded,
                        playlist.estimateTotalBytes(index + 1, downloaded),
                        velocity.bytesPerSecond(),
                    )
                )
            }
        }
        // A final check stops a cancel or pause that arrives after the last segment from reaching
        // the merge.
        checkDownloadState(reporter)

        if (output.exists()) output.delete()
        // Parts are concatenated byte for byte, with the init segment (if any) ahead of the
        // segments.
        output.outputStream().use { out ->
            parts.forEach { part ->
                part.inputStream().use { input -> input.copyTo(out, BUFFER_SIZE) }
            }
        }
        // The segment directory is removed only after a complete merge; any earlier exception
        // keeps it for resume.
        segmentDir.deleteRecursively()
        reporter.reportProgress(
            DownloadProgressUpdate(
                output.length(),
                output.length(),
                0L,
            )
        )
        return output.length()
    }

    private fun parseMasterPlaylist(baseUrl: String, text: String): List<HlsVariant> {
        // Lines are trimmed and blank ones dropped, so the URI check below looks at the next
        // non-blank line.
        val lines = text.lines().map { it.trim() }.filter { it.isNotEmpty() }
        val variants = ArrayList<HlsVariant>()
        var i = 0
        while (i < lines.size) {
            val line = lines[i]
            if (line.startsWith(TAG_STREAM_INF)) {
                // substringAfter falls back to the whole line when there is no colon.
                val attrs = SourceMapper.parseAttributes(line.substringAfter(":", line))
                val bandwidth = attrs["BANDWIDTH"]?.toLongOrNull() ?: 0L
                val resolution = attrs["RESOLUTION"] ?: ""
                val width = resolution.substringBefore("x", "0").toIntOrNull() ?: 0
                // "1280x720" yields width 1280 and height 720; a missing or malformed resolution
                // yields 0.
                val height = resolution.substringAfter("x", "0").toIntOrNull() ?: 0
                val codecs = attrs["CODECS"] ?: ""
                // The variant URI is on the line following the tag
                val next = lines.getOrNull(i + 1)
                // A tag whose next line is another tag is dropped. When a URI is consumed, i is
                // advanced past it.
                if (next != null && !next.startsWith("#")) {
                    variants.add(HlsVariant(SourceMapper.resolveUrl(baseUrl, next), bandwidth, width, height, codecs))
                    i += 1
                }
            }
            i += 1
        }
        // The comparator's order decides which variant downloadHls takes when no target height is
        // given.
        return variants.sortedWith(RenditionComparatorFactory(0))
    }

    private fun parseMediaPlaylist(baseUrl: String, text: String): HlsMediaPlaylist {
        val lines = text.lines().map { it.trim() }.filter { it.isNotEmpty() }
        val segments = ArrayList<HlsSegment>()
        // These values carry forward across lines and are copied into every segment that follows
        // them.
        var initSection: String? = null
        var targetDuration = 10.0
        var keyUrl: String? = null
        var keyIv: String? = null
        var duration = 0.0
        var sequence = 0L
        for (line in lines) {
            if (line.startsWith("#EXT-X-TARGETDURATION")) {
                // A missing or unparsable target duration falls back to 10 seconds.
                targetDuration = line.substringAfter(":", line).toDoubleOrNull() ?: 10.0
            } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE")) {
                // Segment sequence numbers start here and feed the default IV.
                sequence = line.substringAfter(":", line).toLongOrNull() ?: 0L
            } else if (line.startsWith("#EXT-X-KEY")) {
                val attrs = SourceMapper.parseAttributes(line.substringAfter(":", line))
                val method = attrs["METHOD"] ?: ""
                // METHOD=NONE clears the key, so later segments are stored without decryption.
                if (method == "NONE") {
                    keyUrl = null
                    keyIv = null
                    continue
                }
                // Any other method with a URI sets a key. A key tag without a URI leaves keyUrl
                // null, and those segments are treated as unencrypted.
                keyUrl = attrs["URI"]?.let { SourceMapper.resolveUrl(baseUrl, it) }
                keyIv = attrs["IV"]
            } else if (line.startsWith("#EXT-X-MAP")) {
                initSection = SourceMapper.parseAttributes(line.substringAfter(":", line))["URI"]
                    ?.let { SourceMapper.resolveUrl(baseUrl, it) }
            } else if (line.startsWith("#EXTINF")) {
                val value = line.substringAfter(":", line)
                // "#EXTINF:9.009,title" gives 9.009; a bad value gives 0.
                duration = value.substringBefore(",", value).toDoubleOrNull() ?: 0.0
            } else if (!line.startsWith("#")) {
                // Each URI line takes the current duration, key and sequence. The sequence then
                // advances and the duration resets.
                segments.add(HlsSegment(SourceMapper.resolveUrl(baseUrl, line), duration, keyUrl, keyIv, sequence))
                sequence += 1L
                duration = 0.0
            }
        }
        return HlsMediaPlaylist(segments, targetDuration, initSection)
    }

    /**
     * Returns null on a non-2xx response or missing body. Transport errors thrown by execute()
     * propagate. The callback receives each chunk's byte count as it is read.
     */
    fun fetchBytes(url: String, headers: Map<String, String>, callback: (Long) -> Unit): ByteArray? {
        val request = buildRequest(url, headers, null)
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return null
            val body = response.body ?: return null
            val source = body.byteStream() ?: return null
            val stream = ByteArrayOutputStream()
            val buffer = ByteArray(BUFFER_SIZE)
            while (true) {
                val n = source.read(buffer)
                if (n == -1) break
                stream.write(buffer, 0, n)
                callback.invoke(n.toLong())
            }
            return stream.toByteArray()
        }
    }

    /**
     * Returns null on a non-2xx response or when there is no body.
     */
    fun fetchText(url: String, headers: Map<String, String>): String? {
        val request = buildRequest(url, headers, null)
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return null
            return response.body?.string()
        }
    }

    fun buildRequest(url: String, headers: Map<String, String>, rangeStart: Long?): Request {
        val builder = Request.Builder()
        builder.url(url)
        builder.header(
            "User-Agent",
            headers["User-Agent"] ?: "Mozilla/5.0 (Linux; Android 14; Pixel 8) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0 Mobile Safari/537.36"
        )
        builder.header("Accept", "*/*")
        // Headers with blank values are skipped.
        headers.forEach { (name, value) ->
            if (value.isNotBlank() && name != "User-Agent") builder.header(name, value)
        }
        // An open-ended range from rangeStart asks for everything after the bytes already held.
        if (rangeStart != null && rangeStart > 0) {
            builder.header("Range", "bytes=$rangeStart-")
        }
        return builder.build()
    }

    companion object {
        private const val BUFFER_SIZE = 65536
        private const val PROGRESS_UPDATE_INTERVAL_MS = 500L
        private const val TAG_STREAM_INF = "#EXT-X-STREAM-INF"

        /**
         * Decrypts the whole buffer in one doFinal call. The key length decides the AES key size,
         * for example 16 bytes for AES-128.
         */
        private fun decrypt(transform: String, key: ByteArray, iv: ByteArray, data: ByteArray): ByteArray {
            val cipher = Cipher.getInstance(transform)
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
            return cipher.doFinal(data)
        }

        /**
         * Coroutine cancellation is checked first, then a cancel state or a stopped worker throws
         * DownloadException, and a pause state throws DownloadFailedException. Callers rely on
         * these throws to stop before the next read or segment.
         */
        suspend fun checkDownloadState(reporter: ProgressReporter) {
            currentCoroutineContext().ensureActive()
            val id = reporter.downloadId
            if (reporter.worker.downloadControl.states[id] == DownloadState.CANCEL || reporter.worker.isStopped) {
                throw DownloadException("Download cancelled")
            }
            if (reporter.worker.downloadControl.states[id] == DownloadState.PAUSE) {
                throw DownloadFailedException("Download paused")
            }
        }
    }
}
