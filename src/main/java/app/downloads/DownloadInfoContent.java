/*
 * Replays a sectionTitle composable call with a stored label, time in milliseconds and changed
 * flags. The composer comes from the first argument, and the second argument's integer value is
 * read and dropped.
 */
package app.downloads;

import app.moviedetail.DownloadScreenKt;
import functions.Function2;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerHelper;

public final class DownloadInfoContent implements Function2 {
  public final int changedFlags;
  public final long timeMillis;
  public final String label;

  public DownloadInfoContent(String label, int changed, long timeMillis) {
    super();
    this.timeMillis = timeMillis;
    this.label = label;
    this.changedFlags = changed;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    ((Integer) p2).intValue();
    Composer composer = (Composer) p1;
    // The lowest bit is set on the stored flags before updateChangedFlags rewrites them.
    int changed = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
    DownloadScreenKt.sectionTitle(this.timeMillis, this.label, composer, changed);
    return Unit.INSTANCE;
  }
}
