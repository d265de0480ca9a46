/*
 * Calls refreshDownloads on the repository's deleteAllDownloads member once per run.
 */
package app.downloads

class ClearCompletedDownloads(
    private val repository: DownloadProgressViewModel2,
) {

    suspend fun run() {
        repository.deleteAllDownloads.refreshDownloads()
    }
}
