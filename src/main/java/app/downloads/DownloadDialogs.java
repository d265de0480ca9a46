/*
 * Draws one themed icon as composable content, with the icon, its content-description string
 * resource and its tint chosen by a fixed index. Thirteen shared instances, indices 0 to 12, are
 * created once in the static block. invoke switches on the index each time the composer calls it
 * with its changed-flags integer. Each branch either draws its icon or, when the flags and the
 * composer allow, skips its group. Go by the switch, not the field names, to learn what each index
 * draws.
 */
package app.downloads;

import app.common.CinemaUi;
import app.common.ColumnIndexUtil;
import app.common.ResultKt;
import app.input2.ResourceStrings;
import app.theme.AppThemeKt;
import app.theme.ExtendedColors;
import app.ui.EpisodesLoader;
import functions.Function2;
import icons.IconsKt;
import lang.Unit;
import material.ColorScheme;
import material.LocalColorScheme;
import material.ThemedIcon;
import runtime.Composer;
import vector.ImageVector;

/**
 * Each instance holds nothing but its index, so the static instances can be shared by every call
 * site.
 */
public final class DownloadDialogs implements Function2 {
  public static final DownloadDialogs deleteDialog;
  static {
    // Indices follow the order of the assignments here. The static finals declared below the block
    // are each assigned exactly once by it.
    deleteDialog = new DownloadDialogs(0);
    pauseDialog = new DownloadDialogs(1);
    resumeDialog = new DownloadDialogs(2);
    cancelDialog = new DownloadDialogs(3);
    retryDialog = new DownloadDialogs(4);
    wifiDialog = new DownloadDialogs(5);
    errorDialog = new DownloadDialogs(6);
    completedDialog = new DownloadDialogs(7);
    waitingDialog = new DownloadDialogs(8);
    removeDialog = new DownloadDialogs(9);
    clearDialog = new DownloadDialogs(10);
    sortDialog = new DownloadDialogs(11);
    filterDialog = new DownloadDialogs(12);
  }

  public static final DownloadDialogs pauseDialog;

  public static final DownloadDialogs resumeDialog;

  public static final DownloadDialogs cancelDialog;

  public static final DownloadDialogs retryDialog;

  public static final DownloadDialogs wifiDialog;

  public static final DownloadDialogs errorDialog;

  public static final DownloadDialogs completedDialog;

  public static final DownloadDialogs waitingDialog;

  public static final DownloadDialogs removeDialog;

  public static final DownloadDialogs clearDialog;

  public static final DownloadDialogs sortDialog;

  public static final DownloadDialogs filterDialog;

  /**
   * Selects the switch branch. Indices 0 through 11 have their own cases, and every other value,
   * 12 included, falls to the default branch.
   */
  public final int index;

  public DownloadDialogs(int index) {
    super();
    this.index = index;

  }

  /**
   * p1 must be the Composer and p2 a Number carrying the changed flags. Each branch casts them
   * this way and returns Unit.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    ExtendedColors cancelColors;
    ExtendedColors retryColors;
    // Several indices share an icon. Indices 1, 4 and 12 draw the retry icon with the same string
    // resource, and 2 and 11 draw the cancel icon with the same string. Indices 3 and 9 share the
    // filled pause icon and 5 and 10 the delete icon, but each of these two pairs uses different
    // strings.
    switch (this.index) {
      case 0: {
        int flags = ((Number) p2).intValue();
        Composer composer = (Composer) p1;
        // Drawing is skipped only when the low two bits of the flags equal 2 and the composer
        // reports it is skipping. With flags 2 and skipping on, the group ends early; flags 0, 1
        // or 3 always draw.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
          // Index 0 draws the brand icon.
          ImageVector round = IconsKt.getBrandIcon();
          String description = ResourceStrings.stringResource(2131755470, composer);
          // The tint is the primary color of the color scheme read from the composition local.
          ColorScheme colorScheme = (ColorScheme) composer.consume(LocalColorScheme.instance);
          ThemedIcon.draw(round, description, null, colorScheme.primary, composer, 0, 4);
        } else {
          // A skipped branch still closes its group through skipToGroupEnd, so the composer stays
          // in step with the groups it tracks.
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 1: {
        int flags = ((Number) p2).intValue();
        Composer composer = (Composer) p1;
        if ((flags & 3) != 2 || !composer.getSkipping()) {
          ImageVector round = ResourceStrings.getRetryIcon();
          String description = ResourceStrings.stringResource(2131755068, composer);
          ColorScheme colorScheme = (ColorScheme) composer.consume(LocalColorScheme.instance);
          ThemedIcon.draw(round, description, null, colorScheme.primary, composer, 0, 4);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 2: {
        int flags = ((Number) p2).intValue();
        Composer composer = (Composer) p1;
        if ((flags & 3) != 2 || !composer.getSkipping()) {
          ImageVector round = ResourceStrings.getCancelIcon();
          String description = ResourceStrings.stringResource(2131755059, composer);
          ColorScheme colorScheme = (ColorScheme) composer.consume(LocalColorScheme.instance);
          ThemedIcon.draw(round, description, null, colorScheme.primary, composer, 0, 4);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 3: {
        int flags = ((Number) p2).intValue();
        Composer composer = (Composer) p1;
        if ((flags & 3) != 2 || !composer.getSkipping()) {
          ImageVector round = CinemaUi.filledPause();
          String description = ResourceStrings.stringResource(2131755090, composer);
          ColorScheme colorScheme = (ColorScheme) composer.consume(LocalColorScheme.instance);
          ThemedIcon.draw(round, description, null, colorScheme.primary, composer, 0, 4);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 4: {
        int flags = ((Number) p2).intValue();
        Composer composer = (Composer) p1;
        if ((flags & 3) != 2 || !composer.getSkipping()) {
          ImageVector round = ResourceStrings.getRetryIcon();
          String description = ResourceStrings.stringResource(2131755068, composer);
          // Indices 4, 11 and 12 take their tint elsewhere: textPrimary from the app's
          // ExtendedColors. It is consumed inside its own group keyed -2054561373, which endGroup
          // closes before drawing. The startGroup and endGroup calls must stay paired.
          composer.startGroup(-2054561373);
          retryColors = (ExtendedColors) composer.consume(AppThemeKt.localProvider);
          composer.endGroup(false);
          ThemedIcon.draw(round, description, null, retryColors.textPrimary, composer, 0, 4);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 5: {
        int flags = ((Number) p2).intValue();
        Composer composer = (Composer) p1;
        if ((flags & 3) != 2 || !composer.getSkipping()) {
          // Index 5 draws the delete icon.
          ImageVector round = ColumnIndexUtil.getDeleteIcon();
          String description = ResourceStrings.stringResource(2131755098, composer);
          ColorScheme colorScheme = (ColorScheme) composer.consume(LocalColorScheme.instance);
          ThemedIcon.draw(round, description, null, colorScheme.primary, composer, 0, 4);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 6: {
        int flags = ((Number) p2).intValue();
        Composer composer = (Composer) p1;
        if ((flags & 3) != 2 || !composer.getSkipping()) {
          // Index 6 draws the sort icon.
          ImageVector round = ResultKt.getSortIcon();
          String description = ResourceStrings.stringResource(2131755103, composer);
          ColorScheme colorScheme = (ColorScheme) composer.consume(LocalColorScheme.instance);
          ThemedIcon.draw(round, description, null, colorScheme.primary, composer, 0, 4);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 7: {
        int flags = ((Number) p2).intValue();
        Composer composer = (Composer) p1;
        if ((flags & 3) != 2 || !composer.getSkipping()) {
          // Index 7 draws the warning icon.
          ImageVector round = EpisodesLoader.getWarningIcon();
          String description = ResourceStrings.stringResource(2131755981, composer);
          ColorScheme colorScheme = (ColorScheme) composer.consume(LocalColorScheme.instance);
          ThemedIcon.draw(round, description, null, colorScheme.primary, composer, 0, 4);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 8: {
        int flags = ((Number) p2).intValue();
        Composer composer = (Composer) p1;
        if ((flags & 3) != 2 || !composer.getSkipping()) {
          // Index 8 draws the filled refresh icon.
          ImageVector round = CinemaUi.filledRefresh();
          String description = ResourceStrings.stringResource(2131755099, composer);
          ColorScheme colorScheme = (ColorScheme) composer.consume(LocalColorScheme.instance);
          ThemedIcon.draw(round, description, null, colorScheme.primary, composer, 0, 4);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 9: {
        int flags = ((Number) p2).intValue();
        Composer composer = (Composer) p1;
        if ((flags & 3) != 2 || !composer.getSkipping()) {
          // Index 9 reuses the filled pause icon of index 3 with a different string resource.
          ImageVector round = CinemaUi.filledPause();
          String description = ResourceStrings.stringResource(2131755089, composer);
          ColorScheme colorScheme = (ColorScheme) composer.consume(LocalColorScheme.instance);
          ThemedIcon.draw(round, description, null, colorScheme.primary, composer, 0, 4);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 10: {
        int flags = ((Number) p2).intValue();
        Composer composer = (Composer) p1;
        if ((flags & 3) != 2 || !composer.getSkipping()) {
          // Index 10 reuses the delete icon of index 5 with a different string resource.
          ImageVector round = ColumnIndexUtil.getDeleteIcon();
          String description = ResourceStrings.stringResource(2131755097, composer);
          ColorScheme colorScheme = (ColorScheme) composer.consume(LocalColorScheme.instance);
          ThemedIcon.draw(round, description, null, colorScheme.primary, composer, 0, 4);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 11: {
        int flags = ((Number) p2).intValue();
        Composer composer = (Composer) p1;
        if ((flags & 3) != 2 || !composer.getSkipping()) {
          // Index 11 pairs the cancel icon of index 2 with the ExtendedColors tint instead of the
          // color scheme primary.
          ImageVector round = ResourceStrings.getCancelIcon();
          String description = ResourceStrings.stringResource(2131755059, composer);
          composer.startGroup(-2054561373);
          cancelColors = (ExtendedColors) composer.consume(AppThemeKt.localProvider);
          composer.endGroup(false);
          ThemedIcon.draw(round, description, null, cancelColors.textPrimary, composer, 0, 4);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      // Reached by index 12 and any other index without its own case; it repeats case 4 exactly.
      default: {
        int flags = ((Number) p2).intValue();
        Composer composer = (Composer) p1;
        if ((flags & 3) != 2 || !composer.getSkipping()) {
          ImageVector round = ResourceStrings.getRetryIcon();
          String description = ResourceStrings.stringResource(2131755068, composer);
          composer.startGroup(-2054561373);
          retryColors = (ExtendedColors) composer.consume(AppThemeKt.localProvider);
          composer.endGroup(false);
          ThemedIcon.draw(round, description, null, retryColors.textPrimary, composer, 0, 4);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
