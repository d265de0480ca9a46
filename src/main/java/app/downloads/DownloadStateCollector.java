package app.downloads;

import a4.G_2;
import b4.l_2;
import B4.i_2;
import B4.n0_2;
import com.fentenex.cinema.domain.model.DownloadItem;
import com.fentenex.cinema.domain.model.DownloadStatus;
import com.fentenex.cinema.domain.model.NetworkSettings;
import e4.c_2;

import java.util.List;

public final class DownloadStateCollector implements i_2 {
    public final int kind;
    public final DownloadProgressViewModel owner;

    public DownloadStateCollector(DownloadProgressViewModel viewModel, int kind) {
        this.kind = kind;
        this.owner = viewModel;
    }

    @Override
    public final Object emit(Object obj, c_2 continuation) {
        List list;
        switch (this.kind) {
            case 0:
                DownloadItem downloadItem = (DownloadItem) obj;
                n0_2 mutableStateFlow = this.owner.stateFlow;
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    DownloadProgressUiState downloadProgressUiState = (DownloadProgressUiState) value;
                    // A speed sample is added only while downloading with a positive speed; a null
                    // item, other status or zero speed keeps the history unchanged.
                    if (downloadItem == null || downloadItem.getStatus() != DownloadStatus.DOWNLOADING || downloadItem.getSpeedBytesPerSecond() <= 0) {
                        list = downloadProgressUiState.speedHistory;
                    } else {
                        // Append the current speed sample, keeping only the last 60.
                        list = downloadProgressUiState.speedHistory;
                        // The new sample is prepended, so the 60 kept entries are the newest. For
                        // example, a list of 60 plus one sample drops the oldest.
                        list = l_2.O0(60, l_2.I0(new LanguageContinuation(System.currentTimeMillis(), downloadItem.getSpeedBytesPerSecond()), list));
                    }
                    // A null item marks the state as empty. The mask 240 leaves the fields passed
                    // as false or 0 unchanged, and the compare-and-set retries until no concurrent
                    // update intervenes.
                    if (mutableStateFlow.i(value, DownloadProgressUiState.copy(downloadProgressUiState, downloadItem, downloadItem == null, list, false, false, false, 0L, 240))) {
                        return G_2.a;
                    }
                }
            default:
                NetworkSettings networkSettings = (NetworkSettings) obj;
                n0_2 settingsStateFlow = this.owner.stateFlow;
                while (true) {
                    Object currentValue = settingsStateFlow.getValue();
                    // The mask 239 changes only the Wi-Fi-only flag, leaving the item and history
                    // untouched.
                    if (settingsStateFlow.i(currentValue, DownloadProgressUiState.copy((DownloadProgressUiState) currentValue, null, false, null, networkSettings.getWifiOnlyDownloads(), false, false, 0L, 239))) {
                        return G_2.a;
                    }
                }
        }
    }
}
