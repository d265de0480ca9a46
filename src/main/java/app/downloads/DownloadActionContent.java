/*
 * Function2 that replays one of two composable calls with stored arguments. Kind 0, set by the
 * first constructor, renders DownloadDetails for a download item; kind 1, set by the second
 * constructor, draws a navigation tab. The composer and an Integer arrive as the two arguments,
 * and the Integer's value is ignored.
 */
package app.downloads;

import app.modifier.ModifierChain;
import app.moviedetail.DownloadScreenKt;
import app.navigation.NavigationTabs;
import app.navigation.TabSpec;
import com.fentenex.cinema.domain.model.DownloadItem;
import functions.Callback;
import functions.Function2;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerHelper;

public final class DownloadActionContent implements Function2 {
  public final int changedFlags;

  public final Object extra;
  public final boolean enabled;
  public final int defaultFlags;

  /**
   * Set only by the constructors: 0 for the DownloadItem one and 1 for the TabSpec one. invoke
   * treats any value other than 0 as the tab branch.
   */
  public final int kind;
  public final Object target;
  public final Callback onAction;

  public DownloadActionContent(DownloadItem target, Callback onAction, Callback onPause, boolean enabled, int changed, int default_) {
    super();
    this.kind = 0;
    this.target = target;
    this.onAction = onAction;
    this.extra = onPause;
    this.enabled = enabled;
    this.changedFlags = changed;
    this.defaultFlags = default_;
  }

  public DownloadActionContent(TabSpec target, boolean enabled, int changed, Callback onAction, ModifierChain extra, int default_) {
    super();
    this.kind = 1;
    this.target = target;
    this.enabled = enabled;
    this.changedFlags = changed;
    this.onAction = onAction;
    this.extra = extra;
    this.defaultFlags = default_;

  }


  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (this.kind) {
      case 0: {
        ((Integer) p2).getClass();
        Composer composer = (Composer) p1;
        // The lowest bit is set on the stored flags before updateChangedFlags rewrites them, and
        // the result becomes the changed mask for DownloadDetails.
        int changed = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
        boolean isEnabled = this.enabled;
        int defaults = this.defaultFlags;
        DownloadScreenKt.DownloadDetails((DownloadItem) this.target, this.onAction, (Callback) this.extra, isEnabled, composer, changed, defaults);
        return Unit.INSTANCE;
      }
      default: {

        ((Integer) p2).getClass();
        // Here the composer mask comes from defaultFlags, while changedFlags travels as drawTab's
        // third argument. This is the reverse of the roles the two fields play in case 0.
        int changed = ComposerHelper.updateChangedFlags(defaultFlags | 1);
        NavigationTabs.drawTab((TabSpec) target, enabled, changedFlags, (Callback) onAction, (ModifierChain) extra, (Composer) p1, changed);
        return Unit.INSTANCE;
      }
    }
  }
}
