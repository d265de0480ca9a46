package app.settings

import app.catalog.ClockReadCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Reads the cache size only once; later changes need another call.
 */
suspend fun cacheSizeObserver(viewModel: SettingsViewModel) {
    val size = withContext(Dispatchers.IO) {
        ClockReadCoroutine(viewModel.getCacheSize.repository)
    }
    viewModel.settingsState.update { it.copy(cacheBytes = size) }
}
