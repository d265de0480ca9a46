/*
 * Renders the settings list as a composable. It emits five rows in order, each through
 * EpisodesLoader.settingsItem: language, updates, backup, binge queue and reset. Each row's click
 * callback is remembered inside its own replace group and rebuilt only when onNavigate or the view
 * model changes. The three navigation rows use RouteDispatcher with a route code, while the update
 * and reset rows use ActionDispatcher kinds 4 and 5. The update row's subtitle comes from the
 * current state's UpdateState, and every startReplaceGroup must stay paired with endGroup(false)
 * so the group structure matches on each pass.
 */
package app.ui.detail;

import runtime.ComposeKeyHolder;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.EmptyMarker;
import runtime.PathBuilder;
import widgets.EpisodesLoader;
import material.ColorScheme;
import material.LocalColorScheme;
import core.Unit;
import app.common.ColumnIndexUtil;
import app.common.SettingsIcons;
import app.input2.ResourceStrings;
import com.fentenex.cinema.R;
import updates.Available;
import updates.CheckFailed;
import updates.Checking;
import updates.Deferred;
import updates.DownloadFormat;
import updates.Downloading;
import updates.Failed;
import updates.FailureReason;
import updates.Idle;
import updates.Installing;
import updates.UpToDate;
import updates.UpdateState;
import errors.NoWhenBranchMatchedException;
import functions.Callback;
import functions.Function2;
import functions.ValueCallback;
import graphics.Color;
import graphics.SolidColor;
import icons.IconLibrary;
import vector.CurveTo;
import vector.IconTheme;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.LineTo;
import vector.Close;
import vector.MoveTo;
import vector.RelativeCurveTo;
import vector.RelativeVerticalLineTo;
import v4.ProgressFormat;

import java.util.ArrayList;

public final class SettingsScreen implements Function2 {
    /**
     * Passed to each RouteDispatcher built for the language, backup and queue rows.
     */
    public final ValueCallback onNavigate;
    /**
     * Holds the SettingsUiState; its updateState is read on every pass that is not skipped.
     */
    public final ComposeKeyHolder state;
    public final SettingsViewModel viewModel;

    public SettingsScreen(ValueCallback valueCallback, SettingsViewModel settingsViewModel, ComposeKeyHolder composeKeyHolder) {
        this.onNavigate = valueCallback;
        this.viewModel = settingsViewModel;
        this.state = composeKeyHolder;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String updateStatus;
        Composer composer = (Composer) obj;
        // With the low two flag bits equal to 2 and skipping allowed, the whole list is skipped
        // and the earlier output is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String languageTitle = ResourceStrings.stringResource(R.string.settings_language, composer);
            String languageSubtitle = ResourceStrings.stringResource(R.string.settings_language_subtitle, composer);
            ImageVector languageIcon = SettingsIcons.languageIcon();
            // Remember pattern used for every row: read the remembered value, and build a new
            // callback only when the dependency changed or nothing is stored yet (the EMPTY
            // marker). Otherwise the same callback instance is reused across passes.
            composer.startReplaceGroup(47674880);
            ValueCallback valueCallback = this.onNavigate;
            boolean languageChanged = composer.changed(valueCallback);
            Object languageClick = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
            if (languageChanged || languageClick == emptyMarker) {
                // The int passed to RouteDispatcher picks the target route; 3, 13 and 12 are used
                // by the language, backup and queue rows.
                languageClick = new RouteDispatcher(3, valueCallback);
                composer.updateRememberedValue(languageClick);
            }
            composer.endGroup(false);
            // The mask 1970 keeps bits 1, 4, 5, 7, 8, 9 and 10 set, so only the title, subtitle,
            // icon and click (positions 0, 2, 3 and 6) count as supplied; each set bit marks a
            // parameter left at its default.
            EpisodesLoader.settingsItem(languageTitle, null, languageSubtitle, languageIcon, 0L, null, (Callback) languageClick, false, null, false, false, composer, 0, 0, 1970);
            String updatesTitle = ResourceStrings.stringResource(R.string.settings_updates, composer);
            UpdateState updateState = ((SettingsUiState) this.state.getValue()).updateState;
            // The outer group wraps the whole status choice. Each branch opens and closes its own
            // inner group so that the number of groups stays the same whichever state applies.
            composer.startReplaceGroup(201315825);
            // A missing or Idle state gives no subtitle: null is passed to settingsItem, and the
            // empty group still keeps the nesting balanced.
            if (updateState == null || (updateState instanceof Idle)) {
                composer.startReplaceGroup(1690220244);
                composer.endGroup(false);
                updateStatus = null;
            } else if (updateState.equals(Checking.INSTANCE)) {
                updateStatus = android.support.v4.media.c_2.g(composer, -638212327, R.string.settings_update_checking, composer, false);
            } else if (updateState.equals(UpToDate.INSTANCE)) {
                composer.startReplaceGroup(-638209838);
                // UpToDate formats the status string with the version literal written here, while
                // Deferred further down uses the same string with its own version field.
                updateStatus = ResourceStrings.formattedStringResource(R.string.settings_update_status, new Object[]{"1.0.20"}, composer);
                composer.endGroup(false);
            } else if (updateState instanceof Available) {
                composer.startReplaceGroup(-638206443);
                updateStatus = ResourceStrings.formattedStringResource(R.string.settings_update_available, new Object[]{((Available) updateState).release.version}, composer);
                composer.endGroup(false);
            } else if (updateState instanceof Downloading) {
                composer.startReplaceGroup(-638202859);
                ProgressFormat progressFormat = DownloadFormat.format;
                // Download progress text is built from the downloaded and total fields through
                // DownloadFormat.formatProgress.
                updateStatus = ResourceStrings.formattedStringResource(R.string.settings_update_downloading, new Object[]{DownloadFormat.formatProgress(((Downloading) updateState).downloaded, ((Downloading) updateState).total)}, composer);
                composer.endGroup(false);
            } else if (updateState instanceof Failed) {
                composer.startReplaceGroup(-638198223);
                // A failed update shows the message of its error.
                updateStatus = ResourceStrings.formattedStringResource(R.string.settings_update_failed, new Object[]{((Failed) updateState).error.message}, composer);
                composer.endGroup(false);
            } else if (updateState instanceof Installing) {
                updateStatus = android.support.v4.media.c_2.g(composer, -638194469, R.string.settings_update_installing, composer, false);
            } else if (updateState instanceof Deferred) {
                composer.startReplaceGroup(-638191797);
                updateStatus = ResourceStrings.formattedStringResource(R.string.settings_update_status, new Object[]{((Deferred) updateState).version}, composer);
                composer.endGroup(false);
            } else {
                // Any other UpdateState subtype closes its group and then throws
                // NoWhenBranchMatchedException, so a new state type must get its own branch here.
                if (!(updateState instanceof CheckFailed)) {
                    composer.startReplaceGroup(-638213826);
                    composer.endGroup(false);
                    throw new NoWhenBranchMatchedException(0);
                }
                composer.startReplaceGroup(-638188470);
                FailureReason reason = ((CheckFailed) updateState).reason;
                FailureReason failureReason = FailureReason.CHECK_NETWORK;
                // Network, unavailable and bad-metadata reasons all show the check-unavailable
                // text, and every other reason shows check-failed.
                if (reason == failureReason || reason == FailureReason.CHECK_UNAVAILABLE || reason == FailureReason.BAD_METADATA) {
                    updateStatus = android.support.v4.media.c_2.g(composer, 1691169589, R.string.settings_update_check_unavailable, composer, false);
                } else {
                    updateStatus = android.support.v4.media.c_2.g(composer, 1691242811, R.string.settings_update_check_failed, composer, false);
                }
                composer.endGroup(false);
            }
            // Closes the outer group opened before the status branches.
            composer.endGroup(false);
            ImageVector updateIcon = ColumnIndexUtil.updateIcon();
            composer.startReplaceGroup(47686328);
            SettingsViewModel settingsViewModel = this.viewModel;
            // The update click is keyed on the view model rather than onNavigate, through
            // changedInstance.
            boolean viewModelChanged = composer.changedInstance(settingsViewModel);
            Object updateClick = composer.rememberedValue();
            if (viewModelChanged || updateClick == emptyMarker) {
                // Kind 4 makes ActionDispatcher send CheckForUpdatesRequest when the row is
                // clicked.
                updateClick = new ActionDispatcher(settingsViewModel, 4);
                composer.updateRememberedValue(updateClick);
            }
            composer.endGroup(false);
            EpisodesLoader.settingsItem(updatesTitle, null, updateStatus, updateIcon, 0L, null, (Callback) updateClick, false, null, false, false, composer, 0, 0, 1970);
            String backupTitle = ResourceStrings.stringResource(R.string.settings_backup, composer);
            String backupSubtitle = ResourceStrings.stringResource(R.string.settings_backup_subtitle, composer);
            ImageVector backupIcon = IconLibrary.backupIcon();
            composer.startReplaceGroup(47698461);
            // The backup and queue rows repeat the language row's pattern, keyed on the same
            // onNavigate.
            boolean backupChanged = composer.changed(valueCallback);
            Object backupClick = composer.rememberedValue();
            if (backupChanged || backupClick == emptyMarker) {
                backupClick = new RouteDispatcher(13, valueCallback);
                composer.updateRememberedValue(backupClick);
            }
            composer.endGroup(false);
            EpisodesLoader.settingsItem(backupTitle, null, backupSubtitle, backupIcon, 0L, null, (Callback) backupClick, false, null, false, false, composer, 0, 0, 1970);
            String queueTitle = ResourceStrings.stringResource(R.string.settings_binge_queue, composer);
            String queueSubtitle = ResourceStrings.stringResource(R.string.settings_binge_queue_subtitle, composer);
            ImageVector queueIcon = ResourceStrings.queueIcon();
            composer.startReplaceGroup(47709890);
            boolean queueChanged = composer.changed(valueCallback);
            Object queueClick = composer.rememberedValue();
            if (queueChanged || queueClick == emptyMarker) {
                queueClick = new RouteDispatcher(12, valueCallback);
                composer.updateRememberedValue(queueClick);
            }
            composer.endGroup(false);
            EpisodesLoader.settingsItem(queueTitle, null, queueSubtitle, queueIcon, 0L, null, (Callback) queueClick, false, null, false, false, composer, 0, 0, 1970);
            String resetTitle = ResourceStrings.stringResource(R.string.settings_reset, composer);
            String resetSubtitle = ResourceStrings.stringResource(R.string.settings_reset_subtitle, composer);
            ImageVector restartIcon = ColumnIndexUtil.restartAlt;
            if (restartIcon == null) {
                // built once and cached
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.RestartAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = IconTheme.defaultFillType;
                long fillColor;
                SolidColor fill = new SolidColor(fillColor = Color.black);
                PathBuilder path = new PathBuilder(2);
                path.moveTo(12.0F, 5.0F);
                path.verticalLineTo(2.0F);
                path.lineTo(8.0F, 6.0F);
                path.lineToRelative(4.0F, 4.0F);
                path.verticalLineTo(7.0F);
                path.curveToRelative(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                path.curveToRelative(0.0F, 2.97F, -2.17F, 5.43F, -5.0F, 5.91F);
                path.verticalLineToRelative(2.02F);
                path.curveToRelative(3.95F, -0.49F, 7.0F, -3.85F, 7.0F, -7.93F);
                path.curveTo(20.0F, 8.58F, 16.42F, 5.0F, 12.0F, 5.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                SolidColor secondFill = new SolidColor(fillColor);
                ArrayList nodes = new ArrayList<>(32);
                nodes.add(new MoveTo(6.0F, 13.0F));
                nodes.add(new RelativeCurveTo(0.0F, -1.65F, 0.67F, -3.15F, 1.76F, -4.24F));
                nodes.add(new LineTo(6.34F, 7.34F));
                nodes.add(new CurveTo(4.9F, 8.79F, 4.0F, 10.79F, 4.0F, 13.0F));
                nodes.add(new RelativeCurveTo(0.0F, 4.08F, 3.05F, 7.44F, 7.0F, 7.93F));
                nodes.add(new RelativeVerticalLineTo(-2.02F));
                nodes.add(new CurveTo(8.17F, 18.43F, 6.0F, 15.97F, 6.0F, 13.0F));
                nodes.add(Close.INSTANCE);
                ImageVectorBuilder.addPath(builder, nodes, 0, secondFill);
                // Storing the result in the static field means later passes find it non-null and
                // skip building it again.
                restartIcon = ColumnIndexUtil.restartAlt = builder.build();
            }
            // The accent colour goes in the slot that the other rows leave as 0L.
            long accent = ((ColorScheme) composer.consume(LocalColorScheme.current)).accent;
            composer.startReplaceGroup(47723769);
            SettingsViewModel settingsViewModel2 = this.viewModel;
            boolean viewModelChanged2 = composer.changedInstance(settingsViewModel2);
            Object resetClick = composer.rememberedValue();
            if (viewModelChanged2 || resetClick == emptyMarker) {
                // Kind 5 falls into ActionDispatcher's default branch, so a click sends
                // ShowResetDialogAction(true).
                resetClick = new ActionDispatcher(settingsViewModel2, 5);
                composer.updateRememberedValue(resetClick);
            }
            composer.endGroup(false);
            // Mask 1314 leaves bits 4, 7 and 9 clear as well, so the accent colour and the two
            // false values in positions 7 and 9 count as supplied here. The other rows leave those
            // positions at their defaults.
            EpisodesLoader.settingsItem(resetTitle, null, resetSubtitle, restartIcon, accent, null, (Callback) resetClick, false, null, false, false, composer, 817889280, 0, 1314);
        }
        return Unit.INSTANCE;
    }
}
