package app.storage

import com.fentenex.cinema.domain.model.StorageInfo
import com.fentenex.cinema.domain.model.StorageSettings

/**
 * UI state of the storage settings screen.
 *
 * @property settings the current storage settings.
 * @property info the current storage info.
 * @property externalAvailable whether a mounted external storage volume besides the primary one exists.
 * @property showDeleteAllDialog whether the delete-all confirmation dialog is visible.
 * @property showLimitSheet whether the limit bottom sheet is visible.
 * @property isWorking whether delete-all or clear-cache is running.
 */
data class StorageSettingsUiState(
    val settings: StorageSettings,
    val info: StorageInfo,
    val externalAvailable: Boolean,
    val showDeleteAllDialog: Boolean,
    val showLimitSheet: Boolean,
    val isWorking: Boolean,
)
