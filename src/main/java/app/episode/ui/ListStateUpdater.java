/*
 * Receives lists from a flow and folds them into the episode view model's shared state. Variant 0
 * turns watch progress entries into a map keyed by each entry's key. Any other variant turns
 * download items into a map keyed by id. Each map is written into a copy of the current
 * SeasonDetailUiState, and a compare-and-set loop ensures a concurrent update to the same state
 * flow is not overwritten.
 */
package app.episode.ui;

import flow.EffectSink;
import flow.MutableStateFlow;

import kotlin.Unit;

import collections.CollectionUtils2;
import collections.MapCapacity;

import com.fentenex.cinema.domain.model.DownloadItem;
import com.fentenex.cinema.domain.model.WatchProgress;

import coroutines.Continuation;

import java.util.LinkedHashMap;
import java.util.List;

public final class ListStateUpdater implements EffectSink {
    public final int variant;
    public final EpisodeViewModel viewModel;

    public ListStateUpdater(EpisodeViewModel viewModel, int i) {
        this.variant = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (variant) {
            case 0:
                SeasonDetailUiState seasonDetailUiStateCopy$default;
                Object value;
                Iterable iterable = (List) obj;
                MutableStateFlow mutableStateFlow = this.viewModel.state;
                // retry until the new state is set atomically
                do {
                    value = mutableStateFlow.getValue();
                    SeasonDetailUiState seasonDetailUiState = (SeasonDetailUiState) value;
                    Iterable<WatchProgress> iterable2 = iterable;
                    // The capacity comes from the list length with a floor of 16.
                    // collectionSizeOrDefault falls back to 10 when the size is unknown, and an
                    // empty or three-item list still gets capacity 16.
                    int capacity = MapCapacity.mapCapacity(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                    for (WatchProgress watchProgress : iterable2) {
                        // If two entries share a key, the last value wins, while the LinkedHashMap
                        // keeps the key's first insertion position.
                        linkedHashMap.put(watchProgress.getKey(), watchProgress);
                    }
                    // Following Kotlin's copy$default convention, the trailing mask marks which
                    // arguments take the old state's values; the placeholder nulls and zeros mark
                    // those positions.
                    seasonDetailUiStateCopy$default = SeasonDetailUiState.copy$default(seasonDetailUiState, null, null, null, false, null, linkedHashMap, null, null, null, false, null, null, null, false, false, 0, 0L, null, 2097023);
                } while (!mutableStateFlow.compareAndSet(value, seasonDetailUiStateCopy$default));
                return Unit.INSTANCE;
            default:
                SeasonDetailUiState seasonDetailUiStateCopy$default2;
                Object value2;
                Iterable iterable3 = (List) obj;
                MutableStateFlow mutableStateFlow2 = this.viewModel.state;
                do {
                    value2 = mutableStateFlow2.getValue();
                    SeasonDetailUiState seasonDetailUiState2 = (SeasonDetailUiState) value2;
                    Iterable<DownloadItem> iterable4 = iterable3;
                    int capacity2 = MapCapacity.mapCapacity(CollectionUtils2.collectionSizeOrDefault(iterable3, 10));
                    if (capacity2 < 16) {
                        capacity2 = 16;
                    }
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity2);
                    for (DownloadItem downloadItem : iterable4) {
                        // Download items are keyed by id, and duplicate ids keep the last item.
                        linkedHashMap2.put(downloadItem.getId(), downloadItem);
                    }
                    seasonDetailUiStateCopy$default2 = SeasonDetailUiState.copy$default(seasonDetailUiState2, null, null, null, false, null, null, linkedHashMap2, null, null, false, null, null, null, false, false, 0, 0L, null, 2096895);
                } while (!mutableStateFlow2.compareAndSet(value2, seasonDetailUiStateCopy$default2));
                return Unit.INSTANCE;
        }
    }
}
