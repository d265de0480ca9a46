package app.downloads

class UpdateDownloadItem(
    private val repository: DownloadProgressViewModel2,
    private val item: CancelAction,
) {

    /**
     * Cancels by id only; other fields of item are ignored.
     */
    suspend fun run() {
        // The repository switches to the IO dispatcher itself.
        repository.cancelDownload.repository.cancelDownload(item.id)
    }
}
