package app.downloads;

import B4.i_2;
import B4.n0_2;
import com.fentenex.cinema.domain.model.NetworkSettings;
import com.fentenex.cinema.domain.model.StorageInfo;
import e4.c_2;
import netcheck.LockStatusEvent;

import java.util.List;
import a4.G_2;

public final class SettingsCollector implements i_2 {
    public final int kind;
    public final DownloadProgressViewModel2 owner;

    public SettingsCollector(DownloadProgressViewModel2 downloadProgressViewModel2, int i) {
        this.kind = i;
        this.owner = downloadProgressViewModel2;
    }

    // Each case retries the compare-and-set until the state update wins.
    @Override
    public final Object emit(Object obj, c_2 continuation) {
        int i = this.kind;
        DownloadProgressViewModel2 downloadProgressViewModel2 = this.owner;
        switch (i) {
            case 0: {
                List list = (List) obj;
                n0_2 stateFlow = downloadProgressViewModel2.uiStateFlow;
                Object value;
                // The new state is rebuilt from the freshly read value on each attempt, so a
                // concurrent update is not overwritten.
                while (!stateFlow.i(value = stateFlow.getValue(), DownloadsUiState.copy((DownloadsUiState) value, list, null, null, null, false, false, false, null, null, false, null, 4078))) {
                }
                return G_2.a;
            }
            case 1: {
                StorageInfo storageInfo = (StorageInfo) obj;
                n0_2 stateFlow = downloadProgressViewModel2.uiStateFlow;
                while (true) {
                    Object value = stateFlow.getValue();
                    // This case loops with an explicit return but behaves the same as the other
                    // cases.
                    if (stateFlow.i(value, DownloadsUiState.copy((DownloadsUiState) value, null, storageInfo, null, null, false, false, false, null, null, false, null, 4093))) {
                        return G_2.a;
                    }
                }
            }
            case 2: {
                NetworkSettings networkSettings = (NetworkSettings) obj;
                n0_2 stateFlow = downloadProgressViewModel2.uiStateFlow;
                Object value;
                while (!stateFlow.i(value = stateFlow.getValue(), DownloadsUiState.copy((DownloadsUiState) value, null, null, null, null, false, networkSettings.getWifiOnlyDownloads(), false, null, null, false, null, 4031))) {
                }
                return G_2.a;
            }
            default: {
                LockStatusEvent lockStatusEvent = (LockStatusEvent) obj;
                n0_2 stateFlow = downloadProgressViewModel2.uiStateFlow;
                Object value;
                // Only the locked flag from the event is copied into the state.
                while (!stateFlow.i(value = stateFlow.getValue(), DownloadsUiState.copy((DownloadsUiState) value, null, null, null, null, lockStatusEvent.locked, false, false, null, null, false, null, 4063))) {
                }
                return G_2.a;
            }
        }
    }
}
