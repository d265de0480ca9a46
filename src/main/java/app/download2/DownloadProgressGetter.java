/*
 * A no-argument function that returns the progress of the DownloadItem it holds, read fresh on
 * each call.
 */
package app.download2;

import com.fentenex.cinema.domain.model.DownloadItem;

public final class DownloadProgressGetter implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final DownloadItem item;

    public DownloadProgressGetter(DownloadItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Both branches return item.getProgress(), so kind never changes the result.
        switch (this.kind) {
            case 0:
                return this.item.getProgress();
            default:
                return this.item.getProgress();
        }
    }
}
