/*
 * Pushes four flows into the downloads screen's shared state: kind 0 the item list, kind 1 the
 * storage info, kind 2 the wifi-only flag, and any other kind the online flag. Each update goes
 * through the private copy helper, whose mask keeps every field except the ones being set. Kind 0
 * also clears isLoading. The compareAndSet loop means writes from the several collectors do not
 * overwrite each other's changes.
 */
package app.downloads;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.fentenex.cinema.domain.model.NetworkSettings;
import com.fentenex.cinema.domain.model.StorageInfo;
import kotlin.coroutines.Continuation;
import netcheck.LockStatusEvent;

import java.util.List;
import kotlin.Unit;

public final class SettingsCollector implements FlowCollector {
    public final int kind;
    public final DownloadProgressViewModel2 owner;

    public SettingsCollector(DownloadProgressViewModel2 downloadProgressViewModel2, int i) {
        this.kind = i;
        this.owner = downloadProgressViewModel2;
    }

    // Each case retries the compare-and-set until the state update wins.
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.kind;
        DownloadProgressViewModel2 downloadProgressViewModel2 = this.owner;
        switch (i) {
            case 0: {
                List list = (List) obj;
                MutableStateFlow stateFlow = downloadProgressViewModel2.get_uiState();
                Object value;
                // Mask 4078 is 4095 minus 1 and 16, so only items (bit 0) and isLoading (bit 4)
                // take new values: the list and false. Any list arrival therefore ends the loading
                // state.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), copy((DownloadsUiState) value, list, null, null, null, false, false, false, null, null, false, null, 4078))) {
                }
                return Unit.INSTANCE;
            }
            case 1: {
                StorageInfo storageInfo = (StorageInfo) obj;
                MutableStateFlow stateFlow = downloadProgressViewModel2.get_uiState();
                while (true) {
                    Object value = stateFlow.getValue();
                    // Mask 4093 is 4095 minus 2, clearing only bit 1, so the storage info replaces
                    // the old one and every other field is kept.
                    if (stateFlow.compareAndSet(value, copy((DownloadsUiState) value, null, storageInfo, null, null, false, false, false, null, null, false, null, 4093))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 2: {
                NetworkSettings networkSettings = (NetworkSettings) obj;
                MutableStateFlow stateFlow = downloadProgressViewModel2.get_uiState();
                Object value;
                // Mask 4031 is 4095 minus 64, clearing only bit 6, so wifiOnly takes the settings'
                // wifiOnlyDownloads.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), copy((DownloadsUiState) value, null, null, null, null, false, false, networkSettings.getWifiOnlyDownloads(), null, null, false, null, 4031))) {
                }
                return Unit.INSTANCE;
            }
            default: {
                LockStatusEvent lockStatusEvent = (LockStatusEvent) obj;
                MutableStateFlow stateFlow = downloadProgressViewModel2.get_uiState();
                Object value;
                // Only the online flag from the event is copied into the state.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), copy((DownloadsUiState) value, null, null, null, null, false, lockStatusEvent.getOnline(), false, null, null, false, null, 4063))) {
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The data class copy with defaults: bit n of mask set keeps field n of the old state, in the
     * order of DownloadsUiState's constructor.
     */
    private static DownloadsUiState copy(DownloadsUiState v, List items, StorageInfo storage, DownloadSort sort, DownloadFilter filter,
            boolean isLoading, boolean isOnline, boolean wifiOnly, com.fentenex.cinema.domain.model.DownloadItem itemToDelete,
            ShowGroup showToDelete, boolean showDeleteAllDialog, java.util.Set expandedShows, int mask) {
        // Fields 0 to 11 follow mask bits 0 to 11. showSortSheet at bit 7 becomes false when its
        // bit is clear. The last two fields, showFilterSheet and showWifiDialog, are always kept
        // because no bit covers them, so mask 4095 returns an equal copy.
        return v.copy((mask & 1) != 0 ? v.getItems() : items, (mask & 2) != 0 ? v.getStorage() : storage,
                (mask & 4) != 0 ? v.getSort() : sort, (mask & 8) != 0 ? v.getFilter() : filter,
                (mask & 16) != 0 ? v.isLoading() : isLoading, (mask & 32) != 0 ? v.isOnline() : isOnline,
                (mask & 64) != 0 ? v.getWifiOnly() : wifiOnly, (mask & 128) != 0 ? v.getShowSortSheet() : false,
                (mask & 256) != 0 ? v.getItemToDelete() : itemToDelete, (mask & 512) != 0 ? v.getShowToDelete() : showToDelete,
                (mask & 1024) != 0 ? v.getShowDeleteAllDialog() : showDeleteAllDialog,
                (mask & 2048) != 0 ? v.getExpandedShows() : expandedShows, v.getShowFilterSheet(), v.getShowWifiDialog());
    }
}
