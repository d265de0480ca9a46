/*
 * Data-free subtype of DownloadScreenKt, told apart from others only by its class.
 */
package app.image2;

import app.moviedetail.DownloadScreenKt;

public final class DecodeResult extends DownloadScreenKt {
}
