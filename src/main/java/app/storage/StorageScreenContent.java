/*
 * Builds one of three composable bodies, chosen by mode, and reuses the same fields for different
 * types in each constructor. Mode 0 draws the storage settings rows: a location picker, a
 * download-limit row and an auto-delete toggle, each wired to the StorageViewModel through a
 * stored callback. Mode 1 passes a stored callback built from a library view model, a watchlist
 * item and two state holders to S.Y_2.i. Mode 2 draws the embedded-libraries row with a cached
 * icon, then passes its expandedEmbedded flag and a further content block to a_2.c.
 */
package app.storage;

import app.about.AboutUiState;
import app.about.AboutViewModel;

import app.cinema.state.LibraryViewModel;
import app.cinema.state.WatchlistLambdas;

import app.common.ComposableContent;

import app.data.MediaFormats;

import app.settings.NetworkStatusContent;
import app.settings.TrailingContent;

import app.theme.Dimens;

import app.ui.SettingRows;

import com.fentenex.cinema.domain.model.StorageInfo;
import com.fentenex.cinema.domain.model.StorageLocation;
import com.fentenex.cinema.domain.model.StorageSettings;
import com.fentenex.cinema.domain.model.WatchlistItem;

import java.text.SimpleDateFormat;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StorageScreenContent implements Function2 {
    /**
     * Set by the constructor: 0 for storage, 1 for watchlist, 2 or anything else for about. invoke
     * casts input, settingsValue and viewModel differently per mode, so the fields must match the
     * constructor that set mode.
     */
    public final int mode;
    public final Object input;
    public final Object settingsValue;
    public final W.X_2 state;
    /**
     * Holds the StorageViewModel only in mode 0. Mode 1 keeps a second W.X_2 state holder here,
     * and mode 2 keeps Dimens.
     */
    public final Object viewModel;

    public StorageScreenContent(StorageInfo storageInfo, StorageSettings storageSettings, StorageViewModel storageViewModel, W.X_2 stateHolder) {
        this.mode = 0;
        this.input = storageInfo;
        this.settingsValue = storageSettings;
        this.viewModel = storageViewModel;
        this.state = stateHolder;
    }

    /**
     * In mode 1, state gets the first holder and viewModel the second. invoke passes both
     * unchanged into the callback it builds.
     */
    public StorageScreenContent(LibraryViewModel libraryViewModel, WatchlistItem watchlistItem, W.X_2 stateHolder, W.X_2 stateHolder2) {
        this.mode = 1;
        this.input = libraryViewModel;
        this.settingsValue = watchlistItem;
        this.state = stateHolder;
        this.viewModel = stateHolder2;
    }

    /**
     * In mode 2, settingsValue holds the Function1 that invoke later hands to ComposableContent as
     * onOpenUrl.
     */
    public StorageScreenContent(AboutViewModel aboutViewModel, W.X_2 stateHolder, Function1 valueCallback, Dimens dimens) {
        this.mode = 2;
        this.input = aboutViewModel;
        this.state = stateHolder;
        this.settingsValue = valueCallback;
        this.viewModel = dimens;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object settingsValue = this.settingsValue;
        Object viewModel = this.viewModel;
        // Each value read back through K() is compared with this marker. A match, like a reported
        // change, makes the code build and store a fresh callback through e0.
        W.Q empty = W.l_2.a;
        Object input = this.input;
        switch (this.mode) {
            case 0:
                W.p_2 composer = (W.p_2) composerArg;
                // Every mode uses the same test: the body runs unless the low two bits of
                // changedArg equal 2 and B() returns true, and in that case only O() is called.
                // For changedArg 6 (binary 110) the low bits are 2, so the outcome rests on B().
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.B()) {
                    String stringResource = z0.c_2.G(2131755984, composer);
                    SimpleDateFormat dateFormat = MediaFormats.dateFormat;
                    StorageInfo storageInfo = (StorageInfo) input;
                    // formatFileSize is applied to the free bytes first and the total bytes
                    // second, in that argument order.
                    String stringResourceArgs = z0.c_2.H(2131755987, new Object[]{MediaFormats.formatFileSize(storageInfo.getFreeBytes()), MediaFormats.formatFileSize(storageInfo.getTotalBytes())}, composer);
                    composer.U(-1889212343);
                    c4.b_2 options = P.e_2.w();
                    // INTERNAL is always offered. EXTERNAL is added only when the current ui state
                    // has externalAvailable set, so the list holds one or two entries.
                    options.add(new Pair(StorageLocation.INTERNAL, z0.c_2.G(2131755986, composer)));
                    composer.U(-1889207901);
                    if (((StorageSettingsUiState) this.state.getValue()).externalAvailable) {
                        options.add(new Pair(StorageLocation.EXTERNAL, z0.c_2.G(2131755985, composer)));
                    }
                    // This p(false) closes the group opened at -1889207901, and the one after m
                    // closes -1889212343. The U and p pairs must stay nested in this order.
                    composer.p(false);
                    c4.b_2 freeze = P.e_2.m(options);
                    composer.p(false);
                    StorageSettings storageSettings = (StorageSettings) settingsValue;
                    StorageLocation location = storageSettings.getLocation();
                    composer.U(-1889201232);
                    StorageViewModel storageViewModel = (StorageViewModel) viewModel;
                    boolean changed = composer.h(storageViewModel);
                    Object rememberedValue = composer.K();
                    // A new kind-1 StorageEventMapper is built only when h reports the view model
                    // changed or the stored value is the marker. Otherwise the stored instance is
                    // reused.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new StorageEventMapper(storageViewModel, 1);
                        composer.e0(rememberedValue);
                    }
                    Function1 valueCallback = (Function1) rememberedValue;
                    composer.p(false);
                    // The selected location comes from storageSettings, not from the ui state read
                    // above, so the picker reflects the settings this instance was built with.
                    SettingRows.showStorageRow(stringResource, freeze, location, valueCallback, null, stringResourceArgs, false, composer, 0, 80);
                    String stringResource2 = z0.c_2.G(2131755989, composer);
                    String stringResource3;
                    // A limit of exactly 0 gets a fixed string with no size. Any other value, for
                    // example 1073741824, is run through formatFileSize and inserted into a second
                    // string.
                    if (storageSettings.getMaxDownloadBytes() == 0L) {
                        stringResource3 = android.support.v4.media.c_2.g(composer, -1889193461, 2131755990, composer, false);
                    } else {
                        composer.U(-1889191440);
                        stringResource3 = z0.c_2.H(2131755991, new Object[]{MediaFormats.formatFileSize(storageSettings.getMaxDownloadBytes())}, composer);
                        composer.p(false);
                    }
                    composer.U(-1889187467);
                    boolean changed2 = composer.h(storageViewModel);
                    Object rememberedValue2 = composer.K();
                    if (changed2 || rememberedValue2 == empty) {
                        // Kind 3 makes SettingsActionSender send ShowLimitSheet(true) whenever the
                        // row's Function0 is invoked.
                        rememberedValue2 = new SettingsActionSender(storageViewModel, 3);
                        composer.e0(rememberedValue2);
                    }
                    composer.p(false);
                    SettingRows.showSettingRow(stringResource2, null, null, null, 0L, stringResource3, (Function0) rememberedValue2, false, null, false, false, composer, 805306368, 0, 1438);
                    String stringResource4 = z0.c_2.G(2131755976, composer);
                    boolean autoDeleteWatched = storageSettings.getAutoDeleteWatched();
                    composer.U(-1889180206);
                    boolean changed3 = composer.h(storageViewModel);
                    Object rememberedValue3 = composer.K();
                    if (changed3 || rememberedValue3 == empty) {
                        // The kind-2 mapper becomes the toggle's Function1. The toggle's current
                        // state comes from the same storageSettings as the location.
                        rememberedValue3 = new StorageEventMapper(storageViewModel, 2);
                        composer.e0(rememberedValue3);
                    }
                    composer.p(false);
                    SettingRows.showToggleRow(stringResource4, autoDeleteWatched, (Function1) rememberedValue3, null, z0.c_2.G(2131755977, composer), null, 0L, false, false, composer, 12582912, 360);
                    break;
                } else {
                    composer.O();
                    break;
                }
            case 1:
                W.p_2 composer2 = (W.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.B()) {
                    composer2.U(-452439147);
                    LibraryViewModel libraryViewModel = (LibraryViewModel) input;
                    WatchlistItem watchlistItem = (WatchlistItem) settingsValue;
                    // Bitwise | makes all three checks run every time. A change reported for the
                    // view model, the item or the first holder rebuilds the callback.
                    boolean changed4 = composer2.h(libraryViewModel) | composer2.h(watchlistItem) | composer2.f(this.state);
                    Object rememberedValue4 = composer2.K();
                    if (changed4 || rememberedValue4 == empty) {
                        // The callback captures the view model, the item and both state holders,
                        // with kind 2.
                        rememberedValue4 = new androidx.work.impl.utils.e_2(libraryViewModel, watchlistItem, this.state, (W.X_2) viewModel, 2);
                        composer2.e0(rememberedValue4);
                    }
                    Function0 callback = (Function0) rememberedValue4;
                    composer2.p(false);
                    S.Y_2.i(callback, null, false, null, null, null, null, null, null, WatchlistLambdas.buttonContent, composer2, 805306368, 510);
                    break;
                } else {
                    composer2.O();
                    break;
                }
            default:
                W.p_2 composer3 = (W.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer3.B()) {
                    String stringResource5 = z0.c_2.G(2131755043, composer3);
                    // The second string is formatted with the size of embeddedLibs, so a list of
                    // 12 libraries gives the argument 12.
                    String stringResourceArgs2 = z0.c_2.H(2131755042, new Object[]{Integer.valueOf(((AboutUiState) this.state.getValue()).embeddedLibs.size())}, composer3);
                    // Cached icon vector, built once on first use.
                    v0.e_2 imageVector = k2.a_2.j;
                    if (imageVector == null) {
                        // The builder is named Filled.Code and uses 24f for each of its four
                        // dimensions.
                        v0.d_2 builder = new v0.d_2("Filled.Code", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = v0.F_2.a;
                        long color = p0.u_2.b;
                        p0.U_2 solidColor = new p0.U_2(color);
                        W.R0_2 pathBuilder = new W.R0_2(2);
                        // The two subpaths mirror each other about x = 12: the first starts at
                        // (9.4, 16.6), the second at (14.6, 16.6), and each ends with b().
                        pathBuilder.i(9.4f, 16.6f);
                        pathBuilder.g(4.8f, 12.0f);
                        pathBuilder.h(4.6f, -4.6f);
                        pathBuilder.g(8.0f, 6.0f);
                        pathBuilder.h(-6.0f, 6.0f);
                        pathBuilder.h(6.0f, 6.0f);
                        pathBuilder.h(1.4f, -1.4f);
                        pathBuilder.b();
                        pathBuilder.i(14.6f, 16.6f);
                        pathBuilder.h(4.6f, -4.6f);
                        pathBuilder.h(-4.6f, -4.6f);
                        pathBuilder.g(16.0f, 6.0f);
                        pathBuilder.h(6.0f, 6.0f);
                        pathBuilder.h(-6.0f, 6.0f);
                        pathBuilder.h(-1.4f, -1.4f);
                        pathBuilder.b();
                        // The finished path is added with a solid color built from p0.u_2.b before
                        // the vector is built.
                        v0.d_2.a(builder, pathBuilder.d, 0, solidColor);
                        imageVector = builder.b();
                        k2.a_2.j = imageVector;
                    }
                    composer3.U(-318107322);
                    AboutViewModel aboutViewModel = (AboutViewModel) input;
                    boolean changed5 = composer3.h(aboutViewModel);
                    Object rememberedValue5 = composer3.K();
                    if (changed5 || rememberedValue5 == empty) {
                        // NetworkStatusContent kind 17 with the about view model becomes the row's
                        // onClick. It is rebuilt only when h reports the view model changed or the
                        // stored value is the marker.
                        rememberedValue5 = new NetworkStatusContent(17, aboutViewModel);
                        composer3.e0(rememberedValue5);
                    }
                    Function0 onClick = (Function0) rememberedValue5;
                    composer3.p(false);
                    // expandedEmbedded is read from the state holder for the row, and
                    // TrailingContent kind 4 receives the same holder.
                    SettingRows.showSettingRow(stringResource5, null, stringResourceArgs2, imageVector, 0L, null, onClick, false, e0.c_2.c(-1644055589, new TrailingContent(4, this.state), composer3), ((AboutUiState) this.state.getValue()).expandedEmbedded, false, composer3, 113246208, 0, 1074);
                    // The flag is read again after the row call, so this use sees the holder's
                    // value at that point.
                    boolean isExpandedEmbedded = ((AboutUiState) this.state.getValue()).expandedEmbedded;
                    Dimens dimens = (Dimens) viewModel;
                    Function1 onOpenUrl = (Function1) settingsValue;
                    // ComposableContent kind 21 receives the state, onOpenUrl and dimens, and that
                    // block is passed with isExpandedEmbedded to a_2.c.
                    androidx.compose.animation.a_2.c(isExpandedEmbedded, null, null, null, null, e0.c_2.c(281292079, new ComposableContent(this.state, onOpenUrl, dimens, 21), composer3), composer3, 1572864, 30);
                    break;
                } else {
                    composer3.O();
                    break;
                }
        }
        // Every mode returns Unit, including the branches that only call O().
        return unit;
    }
}
