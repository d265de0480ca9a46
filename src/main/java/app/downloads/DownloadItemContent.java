/*
 * Replays a DownloadItemCard call for one download item, passing the composer from the first
 * argument. The stored overlay flag and the retry, pause, resume, cancel and delete callbacks go
 * to the card in that order. The second argument is unboxed and otherwise ignored.
 */
package app.downloads;

import app.moviedetail.DownloadScreenKt;
import com.fentenex.cinema.domain.model.DownloadItem;
import functions.Callback;
import functions.Function2;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerHelper;

public final class DownloadItemContent implements Function2 {
  public final int changedFlags;
  public final DownloadItem item;
  public final boolean showOverlay;

  public final Callback onRetry;
  public final Callback onPause;
  public final Callback onResume;
  public final Callback onCancel;
  public final Callback onDelete;


  public DownloadItemContent(DownloadItem item, boolean showOverlay, Callback onRetry, Callback onPause, Callback onResume, Callback onCancel, Callback onDelete, int changed) {
    super();
    this.item = item;
    this.showOverlay = showOverlay;
    this.onRetry = onRetry;
    this.onPause = onPause;
    this.onResume = onResume;
    this.onCancel = onCancel;
    this.onDelete = onDelete;
    this.changedFlags = changed;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    ((Integer) p2).intValue();
    Composer composer = (Composer) p1;
    // The stored flags get their lowest bit set before updateChangedFlags, and only the result
    // reaches the card.
    int changed = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
    DownloadScreenKt.DownloadItemCard(this.item, this.showOverlay, this.onRetry, this.onPause, this.onResume, this.onCancel, this.onDelete, composer, changed);
    return Unit.INSTANCE;
  }

}
