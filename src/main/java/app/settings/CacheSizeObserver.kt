/*
 * Measures the cache size on the IO dispatcher, then stores the byte count in the settings state's
 * cacheBytes field.
 */
package app.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun cacheSizeObserver(viewModel: SettingsViewModel) {
    val size = withContext(Dispatchers.IO) {
        viewModel.getCacheSize.repository.fileManager.getCacheSize()
    }
    viewModel.settingsState.update { it.copy(cacheBytes = size) }
}
