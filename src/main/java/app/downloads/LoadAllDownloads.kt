package app.downloads

import app.downloads.SettingsCollector as TrailerCallbacks
import app.observer.SettingsFlowMapper
import app.search.DownloadsHolder

class LoadAllDownloads(
    private val database: DownloadsHolder,
    private val repository: DownloadProgressViewModel2,
) {

    /**
     * Tag 0 and the mapper argument 3 are passed through unchanged; each observer uses its own
     * tag.
     */
    suspend fun run() {
        database.repository.observeAll().collect(SettingsFlowMapper(TrailerCallbacks(repository, 0), 3))
    }
}
