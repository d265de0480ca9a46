package app.downloads

class SaveDownloadItem(
    private val repository: DownloadProgressViewModel2,
    private val item: PauseAction,
) {

    /**
     * Pauses by id only; the rest of item is not read.
     */
    suspend fun run() {
        // The repository switches to the IO dispatcher itself.
        repository.pauseDownload.repository.pauseDownload(item.id)
    }
}
