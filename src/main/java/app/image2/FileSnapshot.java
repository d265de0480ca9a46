/*
 * Exposes a file in a StorageSystem as an ImageSource whose byte source is opened lazily and then
 * cached. getSource and close share the buffered and closed fields under the object's lock. The
 * first getSource call opens the path, and later calls return the same buffered source. After
 * close, every getSource call throws.
 */
package app.image2;

import app.common.MediaSupport;
import app.image4.ImageUtils;
import app.moviedetail.DownloadScreenKt;

import bytes.BufferedByteSource;
import bytes.ReadableSource;
import bytes.StoragePath;
import bytes.StorageSystem;

import java.io.Closeable;

public final class FileSnapshot extends ImageSource {
    public final Closeable closeable;
    /**
     * Set by close and never reset.
     */
    public boolean closed;
    public final StorageSystem fileSystem;
    public final String key;
    public BufferedByteSource buffered;
    public final StoragePath path;

    public FileSnapshot(StorageSystem storageSystem, StoragePath storagePath, String str, Closeable closeable) {
        this.fileSystem = storageSystem;
        this.path = storagePath;
        this.key = str;
        this.closeable = closeable;
    }

    @Override // app.image2.ImageSource
    public final synchronized void close() {
        this.closed = true;
        BufferedByteSource bufferedSource = this.buffered;
        if (bufferedSource != null) {
            ImageUtils.closeQuietly(bufferedSource);
        }
        // The extra closeable is closed as well, even if no source was ever opened.
        Closeable closeable = this.closeable;
        if (closeable != null) {
            ImageUtils.closeQuietly(closeable);
        }
    }

    @Override // app.image2.ImageSource
    public final DownloadScreenKt getMetadata() {
        return null;
    }

    @Override // app.image2.ImageSource
    public final synchronized ReadableSource getSource() {
        if (!this.closed) {
            BufferedByteSource bufferedSource = this.buffered;
            if (bufferedSource != null) {
                return bufferedSource;
            }
            StoragePath storagePath = this.path;
            // Opens the file through the stored file system, and only on first use.
            this.buffered = MediaSupport.asBufferedSource(storagePath.openSource(this.fileSystem));
            return this.buffered;
        }
        throw new IllegalStateException("closed");
    }
}
