/*
 * Runs one of five composable bodies, chosen by index, each reading the shared state holder. Index
 * 0 shows a network status row with icon, label, metered subtitle and tint; 1 a text button; 2 a
 * text field bound to a string; 3 a list or alternate icon; any other index an expand or collapse
 * icon. Every body first checks whether the composer may skip it, and it always returns Unit.
 */
package app.settings;

import android.support.v4.media.ComposeHelpers;
import android.support.v4.media.session.SharedHelpers;

import material.IconViews;
import material.LocalColorScheme;
import material.ScrollbarHost;
import material.TextFields;
import material.ThemeColors;

import runtime.ComposeKeyHolder;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.EmptyMarker;
import runtime.PathBuilder;

import graphics.Colors;
import graphics.SolidColor;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

import app.cinema.state.SubtitlesContinuation;
import app.cinema.state.WatchlistLambdas;
import app.about.AboutUiState;
import app.backup.StateAction;
import app.common.MediaSupport;
import app.common.ColumnIndexUtil;
import app.common.NetworkIcons;
import app.input2.ResourceStrings;
import app.lock.LockScreenCallbacks;
import app.nav.ScreenComponents;
import app.theme.AppThemeKt;
import app.theme.ExtendedColors;
import core.Pair;
import core.Unit;
import functions.Callback;
import functions.Function2;
import functions.ValueCallback;
import netcheck.LockAttempt;
import netcheck.LockStatusEvent;
import screens.EpisodePlaceholder;
import screens.EpisodesLoader;

public final class NetworkStatusContent implements Function2 {
    /**
     * Selects the body in invoke; values outside 0 to 3 select the expand icon body.
     */
    public final int index;
    /**
     * The type of its value depends on index: ResetSettingsRequest for 0, String for 2,
     * SubtitlesContinuation for 3 and AboutUiState otherwise. Case 1 passes the holder itself to
     * StateAction.
     */
    public final ComposeKeyHolder state;

    public NetworkStatusContent(int index, ComposeKeyHolder state) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This marker is compared with composer.nextSlot() to tell a slot that holds no remembered
        // value yet.
        EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
        Unit unit = Unit.INSTANCE;
        ComposeKeyHolder composeKeyHolder = this.state;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // A body is skipped only when the low two flag bits equal 2 and the composer
                // reports skipping: flags 2 gives 2 & 3 = 2, while flags 0 or 3 always compose.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    LockStatusEvent lockStatusEvent = ((ResetSettingsRequest) composeKeyHolder.getValue()).networkStatus;
                    Pair iconAndLabel;
                    // An offline status gives the wifi-off icon. Otherwise WIFI and ETHERNET get
                    // their own icons, and any other transport value, null included, gets the
                    // cellular icon.
                    if (!lockStatusEvent.connected) {
                        // Each of the four icon branches opens and closes its own replaceable
                        // group with a distinct key, so a new branch needs its own matching start
                        // and end pair.
                        composer.startReplaceableGroup(1222432);
                        ImageVector offlineIcon = SharedHelpers.getWifiOffIcon();
                        String label = ResourceStrings.stringResource(R.string.network_status_offline, composer);
                        iconAndLabel = new Pair(offlineIcon, label);
                        composer.endReplaceableGroup(false);
                    } else {
                        LockAttempt lockAttempt = LockAttempt.WIFI;
                        LockAttempt lockAttempt2 = lockStatusEvent.transport;
                        if (lockAttempt2 == lockAttempt) {
                            composer.startReplaceableGroup(1226745);
                            ImageVector wifiIcon = NetworkIcons.getWifiIcon();
                            String label = ResourceStrings.stringResource(R.string.network_status_wifi, composer);
                            iconAndLabel = new Pair(wifiIcon, label);
                            composer.endReplaceableGroup(false);
                        } else if (lockAttempt2 == LockAttempt.ETHERNET) {
                            composer.startReplaceableGroup(1230974);
                            // The cable icon is cached in the static ResourceStrings.cableIcon. It
                            // is built on the first ethernet render and stored, and later renders
                            // reuse it.
                            ImageVector cableIcon = ResourceStrings.cableIcon;
                            if (cableIcon == null) {
                                // The path commands below trace the cable outline in a 24-unit
                                // box. Changing a coordinate changes the cached icon for every
                                // later render in the process.
                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Cable", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                int defaultFillType = VectorDefaults.FILL_TYPE;
                                SolidColor fill = new SolidColor(Colors.ICON_FILL);
                                PathBuilder pathBuilder = new PathBuilder(2);
                                pathBuilder.moveTo(20.0f, 5.0f);
                                pathBuilder.verticalLineTo(4.0f);
                                pathBuilder.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                                pathBuilder.horizontalLineToRelative(-2.0f);
                                pathBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                                pathBuilder.verticalLineToRelative(1.0f);
                                pathBuilder.horizontalLineToRelative(-1.0f);
                                pathBuilder.verticalLineToRelative(4.0f);
                                pathBuilder.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                                pathBuilder.horizontalLineToRelative(1.0f);
                                pathBuilder.verticalLineToRelative(7.0f);
                                pathBuilder.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                                pathBuilder.reflectiveCurveToRelative(-2.0f, -0.9f, -2.0f, -2.0f);
                                pathBuilder.verticalLineTo(7.0f);
                                pathBuilder.curveToRelative(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f);
                                pathBuilder.reflectiveCurveTo(5.0f, 4.79f, 5.0f, 7.0f);
                                pathBuilder.verticalLineToRelative(7.0f);
                                pathBuilder.horizontalLineTo(4.0f);
                                pathBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                                pathBuilder.verticalLineToRelative(4.0f);
                                pathBuilder.horizontalLineToRelative(1.0f);
                                pathBuilder.verticalLineToRelative(1.0f);
                                pathBuilder.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                                pathBuilder.horizontalLineToRelative(2.0f);
                                pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                                pathBuilder.verticalLineToRelative(-1.0f);
                                pathBuilder.horizontalLineToRelative(1.0f);
                                pathBuilder.verticalLineToRelative(-4.0f);
                                pathBuilder.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                                pathBuilder.horizontalLineTo(7.0f);
                                pathBuilder.verticalLineTo(7.0f);
                                pathBuilder.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                                pathBuilder.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f);
                                pathBuilder.verticalLineToRelative(10.0f);
                                pathBuilder.curveToRelative(0.0f, 2.21f, 1.79f, 4.0f, 4.0f, 4.0f);
                                pathBuilder.reflectiveCurveToRelative(4.0f, -1.79f, 4.0f, -4.0f);
                                pathBuilder.verticalLineToRelative(-7.0f);
                                pathBuilder.horizontalLineToRelative(1.0f);
                                pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                                pathBuilder.verticalLineTo(5.0f);
                                pathBuilder.horizontalLineTo(20.0f);
                                pathBuilder.close();
                                // The finished path is added with the solid fill and the icon is
                                // built before it is cached.
                                ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, fill);
                                cableIcon = builder.build();
                                ResourceStrings.cableIcon = cableIcon;
                            }
                            String label = ResourceStrings.stringResource(R.string.network_status_ethernet, composer);
                            iconAndLabel = new Pair(cableIcon, label);
                            composer.endReplaceableGroup(false);
                        } else {
                            composer.startReplaceableGroup(1234282);
                            // Cached in ColumnIndexUtil.cellularIcon with the same build-once
                            // pattern. The three closed paths are bars spanning x 17 to 20 (y 4 to
                            // 20), x 5 to 8 (y 14 to 20) and x 11 to 14 (y 9 to 20).
                            ImageVector cellularIcon = ColumnIndexUtil.cellularIcon;
                            if (cellularIcon == null) {
                                ImageVectorBuilder builder2 = new ImageVectorBuilder("Filled.SignalCellularAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                int defaultFillType = VectorDefaults.FILL_TYPE;
                                SolidColor fill = new SolidColor(Colors.ICON_FILL);
                                PathBuilder pathBuilder2 = new PathBuilder(2);
                                pathBuilder2.moveTo(17.0f, 4.0f);
                                pathBuilder2.horizontalLineToRelative(3.0f);
                                pathBuilder2.verticalLineToRelative(16.0f);
                                pathBuilder2.horizontalLineToRelative(-3.0f);
                                pathBuilder2.close();
                                pathBuilder2.moveTo(5.0f, 14.0f);
                                pathBuilder2.horizontalLineToRelative(3.0f);
                                pathBuilder2.verticalLineToRelative(6.0f);
                                pathBuilder2.lineTo(5.0f, 20.0f);
                                pathBuilder2.close();
                                pathBuilder2.moveTo(11.0f, 9.0f);
                                pathBuilder2.horizontalLineToRelative(3.0f);
                                pathBuilder2.verticalLineToRelative(11.0f);
                                pathBuilder2.horizontalLineToRelative(-3.0f);
                                pathBuilder2.close();
                                ImageVectorBuilder.addPath(builder2, pathBuilder2.nodes, 0, fill);
                                cellularIcon = builder2.build();
                                ColumnIndexUtil.cellularIcon = cellularIcon;
                            }
                            String label = ResourceStrings.stringResource(R.string.network_status_cellular, composer);
                            iconAndLabel = new Pair(cellularIcon, label);
                            composer.endReplaceableGroup(false);
                        }
                    }
                    ImageVector imageVector = (ImageVector) iconAndLabel.first;
                    String str = (String) iconAndLabel.second;
                    // connected is read again because it decides both the subtitle and the tint
                    // below.
                    boolean connected = lockStatusEvent.connected;
                    String subtitle;
                    // An offline status has no subtitle, yet this branch still opens and closes an
                    // empty group.
                    if (!connected) {
                        composer.startReplaceableGroup(38495429);
                        composer.endReplaceableGroup(false);
                        subtitle = null;
                    } else {
                        int groupKey;
                        int stringId;
                        // The metered flag picks both the group key and the string id that are
                        // passed to ComposeHelpers.stringInGroup.
                        if (lockStatusEvent.metered) {
                            groupKey = 1242855;
                            stringId = R.string.network_status_metered_true;
                        } else {
                            groupKey = 1244553;
                            stringId = R.string.network_status_metered_false;
                        }
                        subtitle = ComposeHelpers.stringInGroup(composer, groupKey, stringId, composer, false);
                    }
                    long tint;
                    // A connected status takes connectedColor from the extended colors, read
                    // inside the nested group -2054561373, the same key the default branch uses
                    // around the same read. An offline status takes the theme's accentColor.
                    if (connected) {
                        composer.startReplaceableGroup(1249855);
                        composer.startReplaceableGroup(-2054561373);
                        ExtendedColors extendedColors = (ExtendedColors) composer.consume(AppThemeKt.localExtendedColors);
                        composer.endReplaceableGroup(false);
                        tint = extendedColors.connectedColor;
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(1251101);
                        tint = ((ThemeColors) composer.consume(LocalColorScheme.KEY)).accentColor;
                        composer.endReplaceableGroup(false);
                    }
                    // The row receives the chosen label, subtitle, icon and tint; the remaining
                    // ints are passed as given.
                    EpisodesLoader.infoRow(str, null, subtitle, imageVector, tint, null, null, false, null, false, false, composer, 817889280, 0, 1378);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The StateAction(10, holder) is created only while the slot is empty. Unlike
                    // case 2, a change of holder does not refresh it, so the first instance stays.
                    composer2.startReplaceableGroup(-452430564);
                    Object next = composer2.nextSlot();
                    if (next == emptyMarker) {
                        next = new StateAction(10, composeKeyHolder);
                        composer2.updateValue(next);
                    }
                    composer2.endReplaceableGroup(false);
                    ScrollbarHost.textButton((Callback) next, null, false, null, null, null, null, null, null, WatchlistLambdas.buttonContent, composer2, 805306374, 510);
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    String str2 = (String) composeKeyHolder.getValue();
                    composer3.startReplaceableGroup(-452447048);
                    // The LockScreenCallbacks(6, holder) is rebuilt when the composer reports the
                    // holder changed or when the slot is empty, so the field always writes to the
                    // current holder.
                    boolean zChanged = composer3.changed(composeKeyHolder);
                    Object next2 = composer3.nextSlot();
                    if (zChanged || next2 == emptyMarker) {
                        next2 = new LockScreenCallbacks(6, composeKeyHolder);
                        composer3.updateValue(next2);
                    }
                    composer3.endReplaceableGroup(false);
                    // The field shows the holder's current string, sends edits through the
                    // remembered callback and uses WatchlistLambdas.fieldLabel as its label.
                    TextFields.textField(str2, (ValueCallback) next2, null, false, false, null, null, WatchlistLambdas.fieldLabel, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer3, 12582912, 12582912, 0, 8257404);
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // listMode true shows the view-list icon and false shows EpisodePlaceholder's
                    // alternate icon, tinted with the theme content color.
                    ImageVector viewListIcon = ((SubtitlesContinuation) composeKeyHolder.getValue()).listMode ? MediaSupport.getViewListIcon() : EpisodePlaceholder.getAlternateIcon();
                    IconViews.icon(viewListIcon, null, null, ((ThemeColors) composer4.consume(LocalColorScheme.KEY)).contentColor, composer4, 48, 4);
                }
                return unit;
            default:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // expanded true shows the expand-less icon and false shows the expand-more
                    // icon, tinted with iconTint from the extended colors.
                    ImageVector expandLessIcon = ((AboutUiState) composeKeyHolder.getValue()).expanded ? ScreenComponents.getExpandLessIcon() : SharedHelpers.getExpandMoreIcon();
                    composer5.startReplaceableGroup(-2054561373);
                    ExtendedColors extendedColors = (ExtendedColors) composer5.consume(AppThemeKt.localExtendedColors);
                    composer5.endReplaceableGroup(false);
                    IconViews.icon(expandLessIcon, null, null, extendedColors.iconTint, composer5, 48, 4);
                }
                return unit;
        }
    }
}
