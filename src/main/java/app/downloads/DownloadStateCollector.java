/*
 * Feeds two flows into the download progress screen's shared state flow. Kind 0 receives download
 * items, and any other kind receives network settings. Each emission builds a new state with copy
 * and retries compareAndSet until no other writer changed the state in between, so updates from
 * both collectors are not lost.
 */
package app.downloads;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.fentenex.cinema.domain.model.DownloadItem;
import com.fentenex.cinema.domain.model.DownloadStatus;
import com.fentenex.cinema.domain.model.NetworkSettings;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class DownloadStateCollector implements FlowCollector<Object> {
    public final int kind;
    public final DownloadProgressViewModel owner;

    public DownloadStateCollector(DownloadProgressViewModel viewModel, int kind) {
        this.kind = kind;
        this.owner = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List list;
        switch (this.kind) {
            case 0:
                DownloadItem downloadItem = (DownloadItem) obj;
                MutableStateFlow mutableStateFlow = this.owner.get_uiState();
                // Each pass reads the current state and builds a new one from it, returning only
                // once compareAndSet succeeds. A failed swap means the state changed meanwhile, so
                // the loop starts over from the fresh value.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    DownloadProgressUiState downloadProgressUiState = (DownloadProgressUiState) value;
                    // The speed history stays unchanged when the item is null, is not downloading,
                    // or reports a speed of zero or less.
                    if (downloadItem == null || downloadItem.getStatus() != DownloadStatus.DOWNLOADING || downloadItem.getSpeedBytesPerSecond() <= 0) {
                        list = downloadProgressUiState.getSpeedHistory();
                    } else {
                        // Append the current speed sample, keeping only the last 60.
                        list = downloadProgressUiState.getSpeedHistory();
                        // The new sample goes at the head, so take(60) drops the oldest. With 60
                        // samples stored, adding one gives 61, and the last one is discarded.
                        list = CollectionsKt.take(CollectionsKt.plus(CollectionsKt.listOf(new SpeedSample(System.currentTimeMillis(), downloadItem.getSpeedBytesPerSecond())), list), 60);
                    }
                    // The item is replaced, loading is cleared, and notFound is true exactly when
                    // the item is null. The wifi, dialog and elapsed fields carry over.
                    if (mutableStateFlow.compareAndSet(value, downloadProgressUiState.copy(downloadItem, false, downloadItem == null, list, downloadProgressUiState.getWifiOnly(), downloadProgressUiState.getShowDeleteDialog(), downloadProgressUiState.getShowCancelDialog(), downloadProgressUiState.getElapsedMs()))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                NetworkSettings networkSettings = (NetworkSettings) obj;
                MutableStateFlow settingsStateFlow = this.owner.get_uiState();
                while (true) {
                    Object currentValue = settingsStateFlow.getValue();
                    DownloadProgressUiState current = (DownloadProgressUiState) currentValue;
                    // Only wifiOnly changes, taken from the settings' wifiOnlyDownloads, and every
                    // other field is copied from the current state.
                    if (settingsStateFlow.compareAndSet(current, current.copy(current.getItem(), current.isLoading(), current.getNotFound(), current.getSpeedHistory(), networkSettings.getWifiOnlyDownloads(), current.getShowDeleteDialog(), current.getShowCancelDialog(), current.getElapsedMs()))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
