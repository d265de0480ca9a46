/*
 * Streams all downloads into a SettingsCollector built with 0; the cast throws unless the
 * repository is a DownloadRepositoryImpl.
 */
package app.downloads

import app.downloads.SettingsCollector
import app.catalog.DownloadRepositoryImpl
import app.search.DownloadsHolder

class LoadAllDownloads(
    private val database: DownloadsHolder,
    private val repository: DownloadProgressViewModel2,
) {

    suspend fun run() {
        (database.repository as DownloadRepositoryImpl).observeAll().collect(SettingsCollector(repository, 0))
    }
}
