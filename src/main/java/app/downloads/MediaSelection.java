/*
 * Callback that hands a stored download to a consumer. Kind 0 passes the DownloadItem itself, and
 * any other kind passes a Media built only from the item's own fields, so no other source is
 * consulted.
 */
package app.downloads;

import com.fentenex.cinema.domain.model.DownloadItem;
import com.fentenex.cinema.domain.model.Media;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaSelection implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final DownloadItem item;

    public MediaSelection(Function1 valueCallback, DownloadItem downloadItem, int i) {
        this.kind = i;
        this.callback = valueCallback;
        this.item = downloadItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            default:
                Function1 valueCallback = this.callback;
                DownloadItem downloadItem = this.item;
                // Builds a minimal Media from the stored download metadata.
                valueCallback.invoke(new Media(
                        downloadItem.getMediaId(),
                        downloadItem.getMediaType(),
                        downloadItem.getTitle(),
                        downloadItem.getTitle(),
                        downloadItem.getOverview(),
                        downloadItem.getPosterPath(),
                        downloadItem.getBackdropPath(),
                        downloadItem.getReleaseDate(),
                        downloadItem.getVoteAverage(),
                        downloadItem.getVoteAverage() > 0.0 ? 1 : 0,
                        0.0,
                        CollectionsKt.emptyList(),
                        "",
                        false
                ));
                return Unit.INSTANCE;
        }
    }
}
