/*
 * Collects one flow per kind and folds each emitted value into the TV detail view model. Kinds 0
 * to 3 each rewrite part of the shared state cell through a read, copy and compareAndSet loop that
 * retries until no other writer has intervened. Kind 1 also starts loading the season of the most
 * recently watched progress entry. Any other kind stores parental settings on the view model and
 * re-applies its filter, without touching the state cell directly.
 */
package app.tvdetail;

import collections.CollectionUtils2;
import collections.MapCapacity;

import com.fentenex.cinema.domain.model.ContentRatingLimit;
import com.fentenex.cinema.domain.model.DownloadItem;
import com.fentenex.cinema.domain.model.ParentalSettings;
import com.fentenex.cinema.domain.model.WatchProgress;

import flow.EffectSink;
import flow.StateCell;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import lang.Unit;

import suspension.Resumable;

public final class StateCollector implements EffectSink {
    public final int kind;
    public final TvDetailViewModel viewModel;

    public StateCollector(TvDetailViewModel tvDetailViewModel, int kind) {
        this.kind = kind;
        this.viewModel = tvDetailViewModel;
    }

    @Override // flow.EffectSink
    public final Object emit(Object obj, Resumable continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        TvDetailViewModel tvDetailViewModel = this.viewModel;
        switch (kind) {
            // Kind 0 copies the emitted boolean into the state and leaves the other fields as they
            // were.
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                StateCell stateCell = tvDetailViewModel.state;
                // If compareAndSet fails because the state changed in the meantime, the loop
                // re-reads and copies again, so no concurrent update is lost.
                while (true) {
                    Object value = stateCell.getValue();
                    TvDetailUiState tvDetailUiState = (TvDetailUiState) value;
                    if (stateCell.compareAndSet(value, TvDetailUiState.copy$default(tvDetailUiState, null, false, null, booleanValue, null, null, null, null, null, null, null, false, false, false, null, null, null, false, null, 1048559))) {
                        return unit;
                    }
                }
            case 1:
                Iterable iterable = (List) obj;
                Iterator it = iterable.iterator();
                // Picks the progress entry that was watched most recently
                Object next;
                // An empty list gives null. On ties the earlier entry wins because the comparison
                // is strict: for times 5, 9, 9 the first 9 is kept.
                if (!it.hasNext()) {
                    next = null;
                } else {
                    next = it.next();
                    if (it.hasNext()) {
                        long lastWatchedAt = ((WatchProgress) next).getLastWatchedAt();
                        do {
                            Object next2 = it.next();
                            long lastWatchedAt2 = ((WatchProgress) next2).getLastWatchedAt();
                            if (lastWatchedAt < lastWatchedAt2) {
                                next = next2;
                                lastWatchedAt = lastWatchedAt2;
                            }
                        } while (it.hasNext());
                    }
                }
                WatchProgress watchProgress = (WatchProgress) next;
                StateCell stateCell2 = tvDetailViewModel.state;
                while (true) {
                    Object value2 = stateCell2.getValue();
                    TvDetailUiState tvDetailUiState2 = (TvDetailUiState) value2;
                    // Sizes the map from the list size, with a floor of 16; the map is rebuilt on
                    // every retry.
                    int capacity = MapCapacity.capacityFor(CollectionUtils2.collectionSize(iterable, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                    for (Object obj2 : iterable) {
                        // Keyed by getKey; a repeated key keeps its first position but takes the
                        // later entry as its value.
                        linkedHashMap.put(((WatchProgress) obj2).getKey(), obj2);
                    }
                    if (stateCell2.compareAndSet(value2, TvDetailUiState.copy$default(tvDetailUiState2, null, false, null, false, null, null, linkedHashMap, null, watchProgress, null, null, false, false, false, null, null, null, false, null, 1047935))) {
                        break;
                    }
                }
                if (watchProgress != null) {
                    Integer seasonNumber = watchProgress.getSeasonNumber();
                    if (seasonNumber != null) {
                        // Only a latest entry that has a season number triggers loadSeason. The
                        // flag is true when no season is selected yet, and it is read after the
                        // state update above.
                        tvDetailViewModel.loadSeason(seasonNumber.intValue(), ((TvDetailUiState) tvDetailViewModel.state.getValue()).selectedSeason == null);
                    }
                }
                return unit;
            case 2:
                Iterable iterable3 = (List) obj;
                StateCell stateCell4 = tvDetailViewModel.state;
                while (true) {
                    Object value4 = stateCell4.getValue();
                    int capacity2 = MapCapacity.capacityFor(CollectionUtils2.collectionSize(iterable3, 10));
                    if (capacity2 < 16) {
                        capacity2 = 16;
                    }
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity2);
                    for (Object obj3 : iterable3) {
                        // Downloads are indexed by id in list order, and a later duplicate
                        // replaces the earlier value.
                        linkedHashMap2.put(((DownloadItem) obj3).getId(), obj3);
                    }
                    if (stateCell4.compareAndSet(value4, TvDetailUiState.copy$default((TvDetailUiState) value4, null, false, null, false, null, null, null, linkedHashMap2, null, null, null, false, false, false, null, null, null, false, null, 1048319))) {
                        return unit;
                    }
                }
            case 3:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                StateCell stateCell5 = tvDetailViewModel.state;
                while (true) {
                    Object value5 = stateCell5.getValue();
                    // Kind 3 stores the negation of the emitted boolean, so true is stored as
                    // false.
                    if (stateCell5.compareAndSet(value5, TvDetailUiState.copy$default((TvDetailUiState) value5, null, false, null, false, null, null, null, null, null, null, null, false, false, !booleanValue2, null, null, null, false, null, 1032191))) {
                        return unit;
                    }
                }
            default:
                ParentalSettings parentalSettings = (ParentalSettings) obj;
                // With parental control disabled the limit is ANY. Adult content is restricted
                // when either hideAdult or kidsMode is set, even if control is disabled.
                tvDetailViewModel.ratingLimit = parentalSettings.getEnabled() ? parentalSettings.getRatingLimit() : ContentRatingLimit.ANY;
                tvDetailViewModel.restrictAdult = parentalSettings.getHideAdult() || parentalSettings.getKidsMode();
                // Runs after both fields are set, so the filter sees the new values.
                TvDetailViewModel.applyParentalFilter(tvDetailViewModel);
                return unit;
        }
    }
}
