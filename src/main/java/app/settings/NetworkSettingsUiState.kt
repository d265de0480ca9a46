/*
 * Immutable snapshot of the settings screen that handlers change only through copy; message holds
 * a string resource id formatted with messageArgs, or null when nothing is shown.
 */
package app.settings

import androidx.annotation.StringRes
import com.fentenex.cinema.domain.model.NetworkSettings
import netcheck.LockStatusEvent

data class NetworkSettingsUiState(
    val settings: NetworkSettings,
    val status: LockStatusEvent,
    val cacheBytes: Long,
    val isClearingCache: Boolean,
    val cacheCleared: Boolean,
    val serverUrl: String,
    val serverIsCustom: Boolean,
    val showServerDialog: Boolean,
    val serverError: Boolean,
    val isTesting: Boolean,
    @StringRes val message: Int?,
    val messageArgs: List<Any?>,
)
