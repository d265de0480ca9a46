package app.image2

import app.image4.ImageUtils
import app.moviedetail.DownloadScreenKt
import okio.BufferedSource

/**
 * An [ImageSource] over an already-open stream; [source] fails once [close]
 * has been called.
 */
private class ClosableSinkHandle(
    private val delegate: BufferedSource,
    private val sink: DownloadScreenKt,
) : ImageSource() {

    override fun metadata() = sink

    /**
     * Guarded by the instance lock, shared by source() and close().
     */
    private var closed = false

    @Synchronized
    override fun source(): BufferedSource {
        // Throws IllegalStateException after close, rather than handing out a closed stream.
        check(!closed) { "closed" }
        return delegate
    }

    @Synchronized
    override fun close() {
        closed = true
        ImageUtils.closeQuietly(delegate)
    }
}
