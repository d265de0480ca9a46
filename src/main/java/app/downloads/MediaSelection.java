package app.downloads;

import a4.G_2;
import b4.u_2;
import com.fentenex.cinema.domain.model.DownloadItem;
import com.fentenex.cinema.domain.model.Media;
import n4.a_2;
import n4.c_2;

public final class MediaSelection implements a_2 {
    public final int kind;
    public final c_2 callback;
    public final DownloadItem item;

    public MediaSelection(c_2 valueCallback, DownloadItem downloadItem, int i) {
        this.kind = i;
        this.callback = valueCallback;
        this.item = downloadItem;
    }

    @Override
    public final Object invoke() {
        // Kind 0 hands the stored DownloadItem to the callback as is; any other kind converts it
        // to a Media first.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.item);
                return G_2.a;
            default:
                c_2 valueCallback = this.callback;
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
                        u_2.d,
                        "",
                        false
                ));
                return G_2.a;
        }
    }
}
