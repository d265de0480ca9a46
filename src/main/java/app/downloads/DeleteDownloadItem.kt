/*
 * Passes the ResumeAction's id to saveSession on the repository's resumeDownload member.
 */
package app.downloads

class DeleteDownloadItem(
    private val repository: DownloadProgressViewModel2,
    private val item: ResumeAction,
) {

    suspend fun run() {
        repository.resumeDownload.saveSession(item.id)
    }
}
