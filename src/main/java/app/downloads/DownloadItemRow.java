/*
 * No-argument action that forwards one download to a stored one-argument callback. Index 1 passes
 * the item's id string, and every other index passes the item itself.
 */
package app.downloads;

import com.fentenex.cinema.domain.model.DownloadItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DownloadItemRow implements Function0 {
  public final int index;
  public final Function1 callback;
  public final DownloadItem item;

  public DownloadItemRow(Function1 callback, DownloadItem item, int index) {
    super();
    this.index = index;
    this.callback = callback;
    this.item = item;

  }

  @Override
  public final Object invoke() {
    // Cases 0 and 2 to 5 and the default branch all do the same thing; only index 1 differs. A
    // callback paired with index 1 must therefore accept a String.
    switch (this.index) {
      case 0:
      case 2:
      case 3:
      case 4:
      case 5:
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
      case 1:
        String id = this.item.getId();
        this.callback.invoke(id);
        return Unit.INSTANCE;
      default:
        DownloadItem downloadItem = this.item;
        this.callback.invoke(downloadItem);
        return Unit.INSTANCE;
    }
  }
}
