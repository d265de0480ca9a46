/*
 * Holds the values for one download progress bar and, when invoked with a composer, draws it by
 * passing them to DownloadUiHelpers.DownloadProgressBar, then returns G_2.a.
 */
package app.downloads;

import app.episodedetail.DownloadUiHelpers;
import a4.G_2;
import com.fentenex.cinema.domain.model.DownloadStatus;
import n4.e_2;
import W.d_2;
import W.p_2;

public final class DownloadRowContent implements e_2 {
    public final float progress;
    public final DownloadStatus status;
    public final float speed;
    public final float eta;
    public final int flags;

    public DownloadRowContent(float progress, DownloadStatus status, float speed, float eta, int flags) {
        this.progress = progress;
        this.status = status;
        this.speed = speed;
        this.eta = eta;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        p_2 composer = (p_2) composerObj;
        ((Integer) changedObj).intValue();
        // Bit 0 is set on the stored flags before they go through d_2.Z, whatever flags the row
        // was built with.
        int updatedFlags = d_2.Z(this.flags | 1);
        DownloadUiHelpers.DownloadProgressBar(this.progress, this.status, this.speed, this.eta, composer, updatedFlags);
        return G_2.a;
    }
}
