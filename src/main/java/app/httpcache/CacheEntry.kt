package app.httpcache

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource

/**
 * Metadata about an HTTP response that can be cached and served from disk.
 *
 * Only the fields needed for round-trip serialisation are retained — the rest of
 * [Response] is not persisted.
 */
class CacheEntry {

    /** Time captured immediately before the original request was dispatched. */
    val sentRequestMillis: Long
    /** Time captured immediately after the original response headers were received. */
    val receivedResponseMillis: Long
    /** Whether the response had a TLS handshake. */
    val hasHandshake: Boolean
    /** Response headers. */
    val responseHeaders: Headers

    /** Parsed [CacheControl] directives from the response's `Cache-Control` header. */
    val cacheControl by lazy(LazyThreadSafetyMode.NONE) {
        // Parsed on first access only; the non-synchronised lazy assumes an entry is not shared
        // across threads before this is read.
        CacheControl.parse(responseHeaders)
    }

    /** Values of the response's `Vary` header. */
    val varyHeaders by lazy(LazyThreadSafetyMode.NONE) {
        responseHeaders.values("Vary")
    }

    /** Reads a [CacheEntry] from [source] (a stream previously written by [writeTo]). */
    constructor(source: BufferedSource) {
        sentRequestMillis = source.readUtf8LineStrict().toLong()
        receivedResponseMillis = source.readUtf8LineStrict().toLong()
        // Any positive number counts as a handshake; writeTo only ever emits 1 or 0.
        hasHandshake = source.readUtf8LineStrict().toInt() > 0
        // This count must match the number of header lines that follow, or the next field read
        // will consume a header line.
        val numResponseHeaders = source.readUtf8LineStrict().toInt()
        val responseHeadersBuilder = Headers.Builder()
        for (i in 0 until numResponseHeaders) {
            // Each line has the form "name: value"; only the name is trimmed.
            val line = source.readUtf8LineStrict()
            // Splits on the first colon only, so values that contain colons survive intact.
            val index = line.indexOf(':')
            // A line without a colon means the stream is not in writeTo's format, so reading fails
            // fast.
            require(index != -1) { "Unexpected header: $line" }
            // Stored header bytes are re-added without ASCII validation so non-ASCII values
            // written earlier still round-trip.
            responseHeadersBuilder.addUnsafeNonAscii(
                line.substring(0, index).trim(),
                line.substring(index + 1),
            )
        }
        this.responseHeaders = responseHeadersBuilder.build()
    }

    /** Captures the metadata of [response] for later serialisation via [writeTo]. */
    constructor(response: Response) {
        this.sentRequestMillis = response.sentRequestAtMillis
        this.receivedResponseMillis = response.receivedResponseAtMillis
        this.hasHandshake = response.handshake != null
        this.responseHeaders = response.headers
    }

    /** Serialises this entry's metadata to [sink] in a line-oriented format. */
    fun writeTo(sink: BufferedSink) {
        sink.writeDecimalLong(sentRequestMillis).writeByte('\n'.code)
        sink.writeDecimalLong(receivedResponseMillis).writeByte('\n'.code)
        sink.writeDecimalLong(if (hasHandshake) 1L else 0L).writeByte('\n'.code)

        // Writing the count first lets the reader know how many header lines to consume without a
        // terminator.
        sink.writeDecimalLong(responseHeaders.size.toLong()).writeByte('\n'.code)
        for (i in 0 until responseHeaders.size) {
            sink.let {
                it.writeUtf8(responseHeaders.name(i))
                // The space after the colon becomes part of the value on read, since only the name
                // is trimmed.
                it.writeUtf8(": ")
                it.writeUtf8(responseHeaders.value(i))
                it.writeByte('\n'.code)
            }
        }
    }
}
