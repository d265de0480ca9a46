package app.storage

import android.content.Context
import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usecase.ClearCacheUseCase
import app.usecase.DeleteAllDownloadsUseCase
import app.usecase.ObserveStorageSettingsUseCase
import app.usecase.ObserveStorageStatsUseCase
import app.usecase.UpdateStorageUseCase
import com.fentenex.cinema.domain.model.StorageInfo
import com.fentenex.cinema.domain.model.StorageSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds [StorageSettingsUiState] and handles [StorageIntent] values.
 *
 * Mirrors the observed storage settings and storage info into the UI state and runs the
 * delete-all and clear-cache actions.
 *
 * @param context used to look for mounted external storage volumes.
 * @param observeStorageSettings use case delivering the current [StorageSettings].
 * @param observeStorageInfo use case delivering live [StorageInfo].
 * @param updateStorage applies a transform to the stored [StorageSettings].
 * @param deleteAllDownloads deletes all downloads.
 * @param clearCache clears the cache.
 */
@HiltViewModel
class StorageViewModel @Inject constructor(
    @ApplicationContext context: Context,
    observeStorageSettings: ObserveStorageSettingsUseCase,
    observeStorageInfo: ObserveStorageStatsUseCase,
    private val updateStorage: UpdateStorageUseCase,
    private val deleteAllDownloads: DeleteAllDownloadsUseCase,
    private val clearCache: ClearCacheUseCase,
) : ViewModel() {

    /**
     * Defaults shown until the observed flows emit their first values.
     */
    private val _uiState = MutableStateFlow(
        StorageSettingsUiState(
            settings = StorageSettings(),
            info = StorageInfo.Empty,
            externalAvailable = false,
            showDeleteAllDialog = false,
            showLimitSheet = false,
            isWorking = false,
        ),
    )

    /** Observable controller state for the storage settings screen. */
    val uiState: StateFlow<StorageSettingsUiState> = _uiState.asStateFlow()

    /**
     * Runs once per ViewModel, so a volume mounted or removed later is not reflected in
     * externalAvailable.
     */
    init {
        // A mounted volume beyond the primary one means external storage is available.
        val externalMounted = context.getExternalFilesDirs(null)
            .filterNotNull()
            .drop(1)
            .any { dir ->
                Environment.getExternalStorageState(dir) == Environment.MEDIA_MOUNTED
            }
        // Applied before the collectors start, and later updates copy the field unchanged.
        _uiState.update { it.copy(externalAvailable = externalMounted) }

        // The two observers run in separate coroutines and each copies only its own field, so
        // neither overwrites the other's latest value.
        viewModelScope.launch {
            observeStorageSettings().collect { settings ->
                _uiState.update { it.copy(settings = settings) }
            }
        }
        viewModelScope.launch {
            observeStorageInfo().collect { info ->
                _uiState.update { it.copy(info = info) }
            }
        }
    }

    /**
     * Handles one storage intent.
     *
     * Settings mutations go through [UpdateStorageUseCase]; the maintenance intents set
     * [StorageSettingsUiState.isWorking] while running.
     *
     * @param intent the settings mutation or maintenance request.
     */
    fun onIntent(intent: StorageIntent) {
        // Each intent runs in its own coroutine, so two maintenance intents can overlap and the
        // first to finish clears isWorking while the other still runs.
        viewModelScope.launch {
            // ConfirmDeleteAll and ClearCache are objects, matched by equality; the other branches
            // are data-carrying types matched with is.
            when (intent) {
                is SetLocation ->
                    updateStorage { it.copy(location = intent.location) }
                is SetMaxBytes -> {
                    // The sheet closes only after updateStorage returns; if that call throws, the
                    // sheet stays open.
                    updateStorage { it.copy(maxDownloadBytes = intent.bytes) }
                    // Close the limit sheet once a cap is set.
                    _uiState.update { it.copy(showLimitSheet = false) }
                }
                is SetAutoDelete ->
                    updateStorage { it.copy(autoDeleteWatched = intent.enabled) }
                is ShowLimitSheet ->
                    _uiState.update { it.copy(showLimitSheet = intent.show) }
                is ShowDeleteAll ->
                    _uiState.update { it.copy(showDeleteAllDialog = intent.show) }
                StorageIntent.ConfirmDeleteAll -> {
                    // The dialog is hidden in the same update that sets isWorking, so no state
                    // ever shows the dialog and the progress together.
                    _uiState.update { it.copy(isWorking = true, showDeleteAllDialog = false) }
                    deleteAllDownloads()
                    _uiState.update { it.copy(isWorking = false) }
                }
                // If clearCache throws, the coroutine ends here and isWorking stays true; the same
                // holds for deleteAllDownloads above.
                StorageIntent.ClearCache -> {
                    _uiState.update { it.copy(isWorking = true) }
                    clearCache()
                    _uiState.update { it.copy(isWorking = false) }
                }
            }
        }
    }
}
