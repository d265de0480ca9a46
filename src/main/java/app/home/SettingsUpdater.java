/*
 * A collector that turns each value from a flow into an update of HomeViewModel's state, where
 * kind selects which flow it serves. Kinds 0 to 3 and the default branch rewrite the shared
 * _uiState with a compare-and-set retry loop. Each of these branches replaces only the fields its
 * value feeds and copies the rest from the current state. Kind 4 sets includeAdult instead. Kind 1
 * also rebuilds watchlistKeys before it recomputes the hero items, and the default branch can call
 * refresh when connectivity returns.
 */
package app.home;

import com.fentenex.cinema.domain.model.AppearanceSettings;
import com.fentenex.cinema.domain.model.Media;
import com.fentenex.cinema.domain.model.ParentalSettings;
import com.fentenex.cinema.domain.model.ProfileSettings;
import com.fentenex.cinema.domain.model.WatchlistItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsUpdater implements FlowCollector {
    /**
     * Branch selector for emit: 0 is the continue-watching list, 1 the watchlist, 2 appearance
     * settings, 3 profile settings, 4 parental settings, and any other value a connectivity
     * Boolean.
     */
    public final int kind;
    /**
     * Owner of _uiState, watchlistKeys and includeAdult, which emit writes directly.
     */
    public final HomeViewModel viewModel;

    public SettingsUpdater(HomeViewModel homeViewModel, int kind) {
        this.kind = kind;
        this.viewModel = homeViewModel;
    }

    // The last argument of HomeUiState.copy marks which fields keep their current values
    @Override
    public final Object emit(final Object emitted, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The list goes into the continue-watching slot of the copy, and every other field
                // is read back from currentState.
                List list = (List) emitted;
                MutableStateFlow mutableStateFlow = this.viewModel._uiState;
                // Retries until compareAndSet succeeds. If another writer replaced the state
                // between getValue and compareAndSet, the loop rebuilds the copy from the newer
                // value, so no concurrent change is lost.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    HomeUiState currentState = (HomeUiState) value;
                    if (mutableStateFlow.compareAndSet(value, currentState.copy(currentState.getHero(), currentState.getHeroLoading(), currentState.getHeroError(), currentState.getHeroPage(), currentState.getHeroAutoScroll(), list, currentState.getWatchlistPreview(), currentState.getSections(), currentState.getMovieGenres(), currentState.getTvGenres(), currentState.isRefreshing(), currentState.isOffline(), currentState.getShowTitles(), currentState.getShowRatings(), currentState.getGreetingRes(), currentState.getDisplayName(), currentState.getFatalError(), currentState.getPendingRemoval()))) {
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                List watchlist = (List) emitted;
                // Keys have the form mediaType + "_" + id, so an item with mediaType "movie" and
                // id 42 gives "movie_42". collectionSizeOrDefault presizes the list and falls back
                // to 10 when the size is unknown.
                ArrayList keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(watchlist, 10));
                Iterator it = watchlist.iterator();
                while (it.hasNext()) {
                    WatchlistItem watchlistItem = (WatchlistItem) it.next();
                    keys.add(watchlistItem.getMediaType() + "_" + watchlistItem.getId());
                }
                // The set is replaced before the state loop so the membership checks below see the
                // new watchlist. toSet drops duplicate keys.
                this.viewModel.watchlistKeys = CollectionsKt.toSet(keys);
                HomeViewModel homeViewModel = this.viewModel;
                MutableStateFlow watchlistStateFlow = homeViewModel._uiState;
                while (true) {
                    Object value = watchlistStateFlow.getValue();
                    HomeUiState currentState = (HomeUiState) value;
                    // At most the first 12 items become the preview: 5 items keep all 5, while 20
                    // keep only the first 12. This work and the hero rebuild sit inside the loop,
                    // so they repeat after each failed compareAndSet.
                    Iterable recent = CollectionsKt.take(watchlist, 12);
                    ArrayList recentMedia = new ArrayList(CollectionsKt.collectionSizeOrDefault(recent, 10));
                    Iterator recentIterator = recent.iterator();
                    while (recentIterator.hasNext()) {
                        recentMedia.add((WatchlistItem) recentIterator.next());
                    }
                    // Each hero item is rebuilt with the same media and genre names, and its
                    // inWatchlist flag is recomputed with the same key format used for
                    // watchlistKeys.
                    Iterable iterable = currentState.getHero();
                    ArrayList updatedHero = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator heroIterator = iterable.iterator();
                    while (heroIterator.hasNext()) {
                        HeroItem heroItem = (HeroItem) heroIterator.next();
                        Media media = heroItem.getMedia();
                        boolean inWatchlist = homeViewModel.watchlistKeys.contains(media.getMediaType() + "_" + media.getId());
                        updatedHero.add(new HeroItem(media, heroItem.getGenreNames(), inWatchlist));
                    }
                    // Only the hero list and the watchlist preview are replaced. Continue-watching
                    // and every other field are copied unchanged.
                    if (watchlistStateFlow.compareAndSet(value, currentState.copy(updatedHero, currentState.getHeroLoading(), currentState.getHeroError(), currentState.getHeroPage(), currentState.getHeroAutoScroll(), currentState.getContinueWatching(), recentMedia, currentState.getSections(), currentState.getMovieGenres(), currentState.getTvGenres(), currentState.isRefreshing(), currentState.isOffline(), currentState.getShowTitles(), currentState.getShowRatings(), currentState.getGreetingRes(), currentState.getDisplayName(), currentState.getFatalError(), currentState.getPendingRemoval()))) {
                        return Unit.INSTANCE;
                    }
                }
            case 2:
                AppearanceSettings appearanceSettings = (AppearanceSettings) emitted;
                MutableStateFlow appearanceStateFlow = this.viewModel._uiState;
                while (true) {
                    Object value = appearanceStateFlow.getValue();
                    HomeUiState currentState = (HomeUiState) value;
                    // Hero auto-scroll is on only when both heroAutoScroll and animationsEnabled
                    // are true, so auto-scroll on with animations off gives false. The title and
                    // rating display flags are copied straight from the settings.
                    if (appearanceStateFlow.compareAndSet(value, currentState.copy(currentState.getHero(), currentState.getHeroLoading(), currentState.getHeroError(), currentState.getHeroPage(), appearanceSettings.getHeroAutoScroll() && appearanceSettings.getAnimationsEnabled(), currentState.getContinueWatching(), currentState.getWatchlistPreview(), currentState.getSections(), currentState.getMovieGenres(), currentState.getTvGenres(), currentState.isRefreshing(), currentState.isOffline(), appearanceSettings.getShowTitlesUnderPosters(), appearanceSettings.getShowRatingBadges(), currentState.getGreetingRes(), currentState.getDisplayName(), currentState.getFatalError(), currentState.getPendingRemoval()))) {
                        return Unit.INSTANCE;
                    }
                }
            case 3:
                ProfileSettings profileSettings = (ProfileSettings) emitted;
                MutableStateFlow profileStateFlow = this.viewModel._uiState;
                while (true) {
                    Object value = profileStateFlow.getValue();
                    HomeUiState currentState = (HomeUiState) value;
                    // Only displayName comes from the profile settings, and greetingRes and all
                    // other fields keep their current values.
                    if (profileStateFlow.compareAndSet(value, currentState.copy(currentState.getHero(), currentState.getHeroLoading(), currentState.getHeroError(), currentState.getHeroPage(), currentState.getHeroAutoScroll(), currentState.getContinueWatching(), currentState.getWatchlistPreview(), currentState.getSections(), currentState.getMovieGenres(), currentState.getTvGenres(), currentState.isRefreshing(), currentState.isOffline(), currentState.getShowTitles(), currentState.getShowRatings(), currentState.getGreetingRes(), profileSettings.getDisplayName(), currentState.getFatalError(), currentState.getPendingRemoval()))) {
                        return Unit.INSTANCE;
                    }
                }
            case 4:
                ParentalSettings parentalSettings = (ParentalSettings) emitted;
                // Adult content is included only when neither hideAdult nor kidsMode is set, so
                // hideAdult false with kidsMode true gives false. This branch only stores the
                // view-model field and leaves _uiState untouched.
                this.viewModel.includeAdult = !(parentalSettings.getHideAdult() || parentalSettings.getKidsMode());
                return Unit.INSTANCE;
            default:
                // The emitted Boolean means connected, and isOffline is stored as its negation.
                boolean connected = ((Boolean) emitted).booleanValue();
                HomeViewModel currentViewModel = this.viewModel;
                // The previous offline flag is read before the update so the check below can
                // detect a change from offline to online. Read afterwards, it would already hold
                // the new value.
                boolean wasOffline = ((HomeUiState) currentViewModel._uiState.getValue()).isOffline();
                MutableStateFlow offlineStateFlow = currentViewModel._uiState;
                while (true) {
                    Object value = offlineStateFlow.getValue();
                    HomeUiState currentState = (HomeUiState) value;
                    if (offlineStateFlow.compareAndSet(value, currentState.copy(currentState.getHero(), currentState.getHeroLoading(), currentState.getHeroError(), currentState.getHeroPage(), currentState.getHeroAutoScroll(), currentState.getContinueWatching(), currentState.getWatchlistPreview(), currentState.getSections(), currentState.getMovieGenres(), currentState.getTvGenres(), currentState.isRefreshing(), !connected, currentState.getShowTitles(), currentState.getShowRatings(), currentState.getGreetingRes(), currentState.getDisplayName(), currentState.getFatalError(), currentState.getPendingRemoval()))) {
                        // Break is used rather than return so the reconnect check below still
                        // runs.
                        break;
                    }
                }
                // Reload once the connection comes back and nothing is shown yet
                if (connected && wasOffline) {
                    // The state is read again after the update. For example, going from offline
                    // with an empty screen to connected true calls refresh(true), while connected
                    // true when already online does nothing.
                    HomeUiState cur = (HomeUiState) offlineStateFlow.getValue();
                    if (!cur.getHasAnyContent()) {
                        currentViewModel.refresh(true);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
