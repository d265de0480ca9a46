/*
 * Subtype of DownloadScreenKt that carries a single integer error code.
 */
package app.image2;

import app.moviedetail.DownloadScreenKt;

public final class ErrorResult extends DownloadScreenKt {
    public final int code;

    public ErrorResult(int code) {
        this.code = code;
    }
}
