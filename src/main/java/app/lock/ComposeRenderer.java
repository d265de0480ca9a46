/*
 * Holds an integer selector, three untyped argument slots and a flags word, and invoke casts the
 * slots to the parameter types of the selected composable before calling it with the composer.
 * Three extra constructors fill the slots in different orders, so one field may hold a callback, a
 * string, a view model or a list depending on kind. The caller must pair each kind with matching
 * argument types, or the casts throw ClassCastException. Every branch forces the lowest flag bit
 * on and returns the unit instance.
 */
package app.lock;

import app.about.AboutViewModel;

import binge.BingeQueueScreens;
import app.binge.BingeQueueViewModel;

import browse.CategoryListViewModel;
import app.browse.CategoryViewModel;
import app.browse.GenreBrowseViewModel;
import app.browse.GenresViewModel;
import app.browse.HomeViewModel;
import app.browse.PopularViewModel;
import app.browse.TopRatedViewModel;
import app.browse.TrendingViewModel;

import collection.CollectionViewModel;

import com.fentenex.cinema.domain.model.PersonCredit;
import com.fentenex.cinema.domain.model.WatchlistItem;

import common.CategoryScreens;
import common.GenreBrowseScreens;
import common.GenresScreens;
import app.common.MovieScreens;
import app.common.ResultKt;
import common.TopRatedScreens;
import common.TrendingScreens;

import compose.ComposerContext;
import compose.ComposerHelper;

import core.UnitValue;

import episodedetail.EpisodeDetailComposables;

import episodes.EpisodesLoader;

import app.storage.StorageViewModel;

import flow.ObservableState;

import functions.BiCallback;
import functions.Callback;
import functions.TriCallback;
import functions.ValueCallback;

import java.util.List;

import lambdas.ComposableLambdaHolder;

import media.MediaItem;

import app.modifier.ModifierChain;

import app.nav.ScreenComponents;

import navigation.NavigationState;

import app.player.PlayerOverlayKt;
import app.player.PlayerSettingsUi;
import player.PlayerViewModel;

import app.ui.detail.SettingsViewModel;

import search.SearchResults;
import app.search2.SearchScreenKt;
import app.search2.SearchViewModel;

import app.storage.StorageComposablesKt;

import app.theme.AccentPalette;
import app.theme.AppThemeKt;
import app.theme.ThemeMode;

import watchlist.WatchlistCardKt;

/** Re-invokes one of several composables with its captured arguments; {@code kind} selects which. */
public final class ComposeRenderer implements BiCallback {
    /**
     * Values 0 to 25 reach named cases; every other value, including 26 and negatives, reaches
     * StorageScreen.
     */
    public final int kind;
    /**
     * first, second and third are untyped so one class can serve every kind; their meaning comes
     * only from the branch that reads them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Captured at construction; invoke sets its lowest bit before passing it on.
     */
    public final int changedFlags;

    /**
     * Takes every slot in declaration order with kind second, e.g. kind 4 expects first a
     * ThemeMode, second an AccentPalette and third the content holder for AppTheme.
     */
    public ComposeRenderer(int flags, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cast once up front because every branch passes the composer as the fourth argument.
        ComposerContext composer = (ComposerContext) obj;
        int flags;
        switch (this.kind) {
            case 0:
                // Example: captured flags 6 become 7 after the OR, and that value goes through
                // updateChangedFlags before reaching the screen.
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                ScreenComponents.SecuritySettingsScreen((Callback) this.first, (Callback) this.second, (LockViewModel) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 1:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                ScreenComponents.SettingsScreen((Callback) this.first, (ValueCallback) this.second, (SettingsViewModel) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 2:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                // For kind 2, second must be a String, first a Callback and third a
                // ComposableLambdaHolder; the call receives them in that order.
                android.support.v4.media.session.b_2.e((String) this.second, (Callback) this.first, (ComposableLambdaHolder) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 3:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                // Here first holds the String and second a ModifierChain, the reverse of the slot
                // use in kind 2.
                EpisodesLoader.loadingRow((String) this.first, (ModifierChain) this.second, (ComposableLambdaHolder) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 4:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                // AppTheme gets the three slots in field order; ScreenRenderer calls the same
                // composable directly with live state.
                AppThemeKt.AppTheme((ThemeMode) this.first, (AccentPalette) this.second, (ComposableLambdaHolder) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 5:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                BingeQueueScreens.BingeQueueScreen((Callback) this.first, (Callback) this.second, (BingeQueueViewModel) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 6:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                ResultKt.AboutScreen((Callback) this.first, (ValueCallback) this.second, (AboutViewModel) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 7:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                // MediaCard receives third, the MediaItem, ahead of the two callbacks, matching
                // the constructor that takes the item first.
                ResultKt.MediaCard((MediaItem) this.third, (Callback) this.first, (Callback) this.second, composer, flags);
                return UnitValue.INSTANCE;
            case 8:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                ResultKt.HomeScreen((Callback) this.first, (ValueCallback) this.second, (HomeViewModel) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 9:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                TrendingScreens.TrendingScreen((Callback) this.first, (ValueCallback) this.second, (TrendingViewModel) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 10:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                // PopularScreen takes a TriCallback in the second slot, unlike its neighbours, so
                // a ValueCallback stored there would fail the cast.
                MovieScreens.PopularScreen((Callback) this.first, (TriCallback) this.second, (PopularViewModel) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 11:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                TopRatedScreens.TopRatedScreen((Callback) this.first, (ValueCallback) this.second, (TopRatedViewModel) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 12:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                GenresScreens.GenresScreen((Callback) this.first, (ValueCallback) this.second, (GenresViewModel) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 13:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                GenreBrowseScreens.GenreBrowseScreen((Callback) this.first, (ValueCallback) this.second, (GenreBrowseViewModel) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 14:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                CategoryScreens.CategoryScreen((Callback) this.first, (ValueCallback) this.second, (CategoryViewModel) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 15:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                ResultKt.CategoryListScreen((Callback) this.first, (ValueCallback) this.second, (CategoryListViewModel) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 16:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                // SectionHeader needs the String in second, as the String-first constructor stores
                // it, followed by first and third.
                GenreBrowseScreens.SectionHeader((String) this.second, (Callback) this.first, (ModifierChain) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 17:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                MovieScreens.CollectionScreen((Callback) this.first, (ValueCallback) this.second, (CollectionViewModel) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 18:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                // Argument order here is second, third, first: a PersonCredit, a String and then
                // the callback.
                EpisodeDetailComposables.PersonCreditItem((PersonCredit) this.second, (String) this.third, (Callback) this.first, composer, flags);
                return UnitValue.INSTANCE;
            case 19:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                // As with MediaCard, the item in third goes ahead of the two callbacks.
                WatchlistCardKt.WatchlistCard((WatchlistItem) this.third, (Callback) this.first, (Callback) this.second, composer, flags);
                return UnitValue.INSTANCE;
            case 20:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                // second holds a NavigationState and third a ValueCallback; the Callback in first
                // comes last.
                EpisodeDetailComposables.DetailContent((NavigationState) this.second, (ValueCallback) this.third, (Callback) this.first, composer, flags);
                return UnitValue.INSTANCE;
            case 21:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                PlayerOverlayKt.PlayerScreen((Callback) this.first, (ObservableState) this.second, (PlayerViewModel) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 22:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                // second is passed uncast as an Object, so any value, null included, is accepted
                // for it.
                PlayerSettingsUi.OptionsList((List) this.first, this.second, (ValueCallback) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 23:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                // Two Strings from second and third precede the callback in first.
                PlayerSettingsUi.LabeledRow((String) this.second, (String) this.third, (Callback) this.first, composer, flags);
                return UnitValue.INSTANCE;
            case 24:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                SearchScreenKt.SearchScreen((ValueCallback) this.first, (ValueCallback) this.second, (SearchViewModel) this.third, composer, flags);
                return UnitValue.INSTANCE;
            case 25:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                // first must hold a SearchResults here, which the all-Object constructor can
                // supply.
                SearchScreenKt.SearchResultsContent((SearchResults) this.first, (ValueCallback) this.second, (ValueCallback) this.third, composer, flags);
                return UnitValue.INSTANCE;
            default:
                flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                // StorageScreen takes the two callbacks and a StorageViewModel in field order.
                StorageComposablesKt.StorageScreen((Callback) this.first, (Callback) this.second, (StorageViewModel) this.third, composer, flags);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Suits kinds whose first slot is a Callback and whose other two vary, e.g. 18 with a
     * PersonCredit in second and a String in third.
     */
    public ComposeRenderer(Object second, Object third, Callback first, int flags, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
        this.changedFlags = flags;
    }

    /**
     * Suits kinds that put one item in third and callbacks in first and second, e.g. 7 with a
     * MediaItem or 19 with a WatchlistItem.
     */
    public ComposeRenderer(Object third, Callback first, Callback second, int flags, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
        this.changedFlags = flags;
    }

    /**
     * Types second as a String, fitting kinds 2, 16 and 23, which read a String there.
     */
    public ComposeRenderer(String second, Callback first, Object third, int flags, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changedFlags = flags;
    }
}
