/*
 * Checked IOException subtype that carries only a message string.
 */
package app.download;

import java.io.IOException;

public final class DownloadException extends IOException {
    public DownloadException(String message) {
        super(message);
    }
}
