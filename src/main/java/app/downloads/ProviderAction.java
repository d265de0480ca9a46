/*
 * No-argument action for one show group. Index 0 sends ToggleShowAction with the group's key, and
 * any other index asks the view model to delete the whole group, passing the group itself.
 */
package app.downloads;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ProviderAction implements Function0 {
  public final int index;
  public final DownloadProgressViewModel2 navigator;
  public final ShowGroup provider;

  public ProviderAction(DownloadProgressViewModel2 navigator, ShowGroup provider, int index) {
    super();
    this.index = index;
    this.navigator = navigator;
    this.provider = provider;

  }

  @Override
  public final Object invoke() {
    switch (this.index) {
      case 0:
        this.navigator.onAction(new ToggleShowAction(this.provider.getGroupKey()));
        return Unit.INSTANCE;
      default:
        this.navigator.onAction(new RequestDeleteGroupAction(this.provider));
        return Unit.INSTANCE;
    }
  }
}
