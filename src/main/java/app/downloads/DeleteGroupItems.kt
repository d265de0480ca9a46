/*
 * Deletes the pending single item, then each episode of the pending group, through the
 * repository's deleteDownload member; a null item or group is skipped.
 */
package app.downloads

import com.fentenex.cinema.domain.model.DownloadItem

class DeleteGroupItems(
    private val item: DownloadItem?,
    private val group: ShowGroup?,
    private val repository: DownloadProgressViewModel2,
) {

    suspend fun run() {
        val deletable = this.item
        if (deletable != null) {
            repository.deleteDownload.deleteDownload(deletable.id)
        }
        // A throw from any delete ends run early and skips the remaining episodes.
        val episodes = this.group?.episodes ?: return
        val iterator = episodes.iterator()
        while (iterator.hasNext()) {
            val episode = iterator.next()
            repository.deleteDownload.deleteDownload(episode.id)
        }
    }
}
