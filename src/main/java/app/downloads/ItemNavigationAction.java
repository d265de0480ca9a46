/*
 * No-argument action that turns a tap on one download into a view-model action. Indices 0 and 5
 * request deletion of the item; 1 pauses, 2 resumes and 3 retries it by id. Index 4 or any other
 * value cancels it by id.
 */
package app.downloads;

import com.fentenex.cinema.domain.model.DownloadItem;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ItemNavigationAction implements Function0 {
  public final int index;
  public final DownloadProgressViewModel2 navigator;
  public final DownloadItem item;

  public ItemNavigationAction(DownloadProgressViewModel2 navigator, DownloadItem item, int index) {
    super();
    this.index = index;
    this.navigator = navigator;
    this.item = item;
  }

  @Override
  public final Object invoke() {
    switch (this.index) {
      case 0:
      case 5:
        // The deletion request carries the whole item, while the other actions carry only its id
        // string.
        this.navigator.onAction(new RequestDeleteAction(this.item));
        return Unit.INSTANCE;
      case 1:
        String pauseId = this.item.getId();
        this.navigator.onAction(new PauseAction(pauseId));
        return Unit.INSTANCE;
      case 2:
        String resumeId = this.item.getId();
        this.navigator.onAction(new ResumeAction(resumeId));
        return Unit.INSTANCE;
      case 3:
        String retryId = this.item.getId();
        this.navigator.onAction(new RetryAction(retryId));
        return Unit.INSTANCE;
      default:
        String cancelId = this.item.getId();
        this.navigator.onAction(new CancelAction(cancelId));
        return Unit.INSTANCE;
    }
  }
}
