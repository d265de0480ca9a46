/*
 * No-argument action that sends a fixed action to the downloads view model, chosen by index and
 * independent of any item.
 */
package app.downloads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction2 implements Function0<Unit> {
  public final int index;
  public final DownloadProgressViewModel2 navigator;

  public NavigationAction2(DownloadProgressViewModel2 navigator, int index) {
    super();
    this.index = index;
    this.navigator = navigator;
  }

  @Override
  public final Unit invoke() {
    // Indices 0 and 9 refresh, and 1 and 3 clear completed downloads. Index 2 requests a delete
    // with no item, and 4 requests a group delete with no group. Index 5 toggles the sort sheet, 6
    // and 10 show the delete-all prompt with false and true, 7 shows the filter and 8 sends the
    // Wi-Fi action.
    switch (this.index) {
      case 0:
      case 9:
        this.navigator.onAction(RefreshAction.INSTANCE);
        return Unit.INSTANCE;
      case 1:
      case 3:
        this.navigator.onAction(ClearCompletedAction.INSTANCE);
        return Unit.INSTANCE;
      case 2:
        this.navigator.onAction(new RequestDeleteAction(null));
        return Unit.INSTANCE;
      case 4:
        this.navigator.onAction(new RequestDeleteGroupAction(null));
        return Unit.INSTANCE;
      case 5:
        this.navigator.onAction(ToggleSortSheetAction.INSTANCE);
        return Unit.INSTANCE;
      case 6:
        this.navigator.onAction(new ShowDeleteAll(false));
        return Unit.INSTANCE;
      case 7:
        this.navigator.onAction(ShowFilterAction.INSTANCE);
        return Unit.INSTANCE;
      case 8:
        this.navigator.onAction(ShowWifiAction.INSTANCE);
        return Unit.INSTANCE;
      case 10:
        this.navigator.onAction(new ShowDeleteAll(true));
        return Unit.INSTANCE;
      case 11:
        // Indices 11 and 12 set the filter to ALL and MOVIES. Index 13 and any other unlisted
        // value fall through to EPISODES.
        this.navigator.onAction(new SetFilter(DownloadFilter.ALL));
        return Unit.INSTANCE;
      case 12:
        this.navigator.onAction(new SetFilter(DownloadFilter.MOVIES));
        return Unit.INSTANCE;
      default:
        this.navigator.onAction(new SetFilter(DownloadFilter.EPISODES));
        return Unit.INSTANCE;
    }
  }
}
