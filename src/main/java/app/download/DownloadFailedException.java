/*
 * Checked IOException subtype that carries only a message string.
 */
package app.download;

import java.io.IOException;

public final class DownloadFailedException extends IOException {
    public DownloadFailedException(String message) {
        super(message);
    }
}
