/*
 * Re-invokes one of four screen composables in the shape of a function taking a composer and a
 * flags value, using arguments captured at construction. Each constructor fixes the variant and
 * stores its arguments in shared generic fields. A field therefore holds different types per
 * variant, and invoke casts each one back in the order its constructor stored it. The saved change
 * flags are forwarded with the lowest bit set through updateChangedFlags.
 */
package app.episode.ui;

import android.content.Intent;

import app.downloads.AudioContinuation;
import app.cinema.state.LibraryViewModel;
import app.episodedetail.MediaScreens;
import app.moviedetail.DownloadScreenKt;
import app.navigation.MainScreenKt;
import app.navigation.NavigationController;

import flow.ReadOnlyStateFlow;

import runtime.Composer;
import runtime.ComposerHelper;

import functions.Callback;
import functions.ComposableItemFunction;
import functions.Function2;
import functions.ValueCallback;

import kotlin.Unit;

public final class ScreenWrapper implements Function2 {
    /**
     * Only the constructors set this. The values are 0 for season content, 1 for the download
     * screen, 2 for the watchlist and 3 for the main screen.
     */
    public final int variant;
    public final Callback callback;
    public final ValueCallback valueCallback;
    /**
     * These are generic slots whose types depend on variant. For example, firstArgument is a value
     * callback in variants 0 to 2 but a navigation controller in variant 3.
     */
    public final Object firstArgument;
    public final Object secondArgument;
    public final Object thirdArgument;
    /**
     * Holds an EpisodeViewModel, AudioContinuation or LibraryViewModel for variants 0 to 2, and
     * the last Callback for variant 3.
     */
    public final Object screenModel;
    /**
     * Change flags captured from the caller and forwarded to the target composable.
     */
    public final int changed;

    public ScreenWrapper(Callback callback, ValueCallback valueCallback, ComposableItemFunction itemContent, ValueCallback valueCallback2, ValueCallback valueCallback3, EpisodeViewModel episodeViewModel, int i) {
        this.variant = 0;
        this.callback = callback;
        this.valueCallback = valueCallback;
        // itemContent is stored in thirdArgument, and invoke reads it from there as the third
        // argument to SeasonContent.
        this.thirdArgument = itemContent;
        this.firstArgument = valueCallback2;
        this.secondArgument = valueCallback3;
        this.screenModel = episodeViewModel;
        this.changed = i;
    }

    public ScreenWrapper(Callback callback, ValueCallback valueCallback, ValueCallback valueCallback2, Callback callback2, Callback callback3, AudioContinuation audioContinuation, int i) {
        this.variant = 1;
        this.callback = callback;
        this.valueCallback = valueCallback;
        this.firstArgument = valueCallback2;
        this.secondArgument = callback2;
        this.thirdArgument = callback3;
        this.screenModel = audioContinuation;
        this.changed = i;
    }

    public ScreenWrapper(ValueCallback valueCallback, ValueCallback valueCallback2, ValueCallback valueCallback3, ValueCallback valueCallback4, Callback callback, LibraryViewModel libraryViewModel, int i) {
        this.variant = 2;
        this.valueCallback = valueCallback;
        this.firstArgument = valueCallback2;
        this.secondArgument = valueCallback3;
        this.thirdArgument = valueCallback4;
        // Variant 2 takes its Callback fifth rather than first, and invoke passes it fifth to
        // WatchlistScreen.
        this.callback = callback;
        this.screenModel = libraryViewModel;
        this.changed = i;
    }

    public ScreenWrapper(NavigationController navigationController, ReadOnlyStateFlow readOnlyStateFlow, Intent intent, Callback callback, ValueCallback valueCallback, Callback callback2, int i) {
        this.variant = 3;
        this.firstArgument = navigationController;
        this.secondArgument = readOnlyStateFlow;
        this.thirdArgument = intent;
        this.callback = callback;
        this.valueCallback = valueCallback;
        // The last callback goes into screenModel because this variant has no model object.
        this.screenModel = callback2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                EpisodeViewModel episodeViewModel = (EpisodeViewModel) this.screenModel;
                int i = this.changed;
                // i | 1 sets the lowest flag bit before updateChangedFlags adjusts the value, so
                // captured flags of 6 become 7.
                DownloadScreenKt.SeasonContent(this.callback, this.valueCallback, (ComposableItemFunction) this.thirdArgument, (ValueCallback) this.firstArgument, (ValueCallback) this.secondArgument, episodeViewModel, composer, ComposerHelper.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                AudioContinuation audioContinuation = (AudioContinuation) this.screenModel;
                int i2 = this.changed;
                DownloadScreenKt.downloadScreen(this.callback, this.valueCallback, (ValueCallback) this.firstArgument, (Callback) this.secondArgument, (Callback) this.thirdArgument, audioContinuation, composer2, ComposerHelper.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.screenModel;
                int i3 = this.changed;
                MediaScreens.WatchlistScreen(this.valueCallback, (ValueCallback) this.firstArgument, (ValueCallback) this.secondArgument, (ValueCallback) this.thirdArgument, this.callback, libraryViewModel, composer3, ComposerHelper.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
            // Any variant outside 0 to 2 renders the main screen, and only the fourth constructor
            // produces one.
            default:
                Composer composer4 = (Composer) obj;
                Callback callback = (Callback) this.screenModel;
                int i4 = this.changed;
                MainScreenKt.MainScreen((NavigationController) this.firstArgument, (ReadOnlyStateFlow) this.secondArgument, (Intent) this.thirdArgument, this.callback, this.valueCallback, callback, composer4, ComposerHelper.updateChangedFlags(i4 | 1));
                return Unit.INSTANCE;
        }
    }
}
