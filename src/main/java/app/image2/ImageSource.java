/*
 * Closeable source of image bytes that can also supply metadata.
 */
package app.image2;

import app.moviedetail.DownloadScreenKt;

import bytes.ReadableSource;

import java.io.Closeable;

public abstract class ImageSource implements Closeable {
    public abstract DownloadScreenKt getMetadata();

    public abstract ReadableSource getSource();
}
