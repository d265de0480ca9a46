/*
 * Sends an OpenDownloadProgress event with the item's id on the view model's event channel; send
 * suspends while the channel cannot accept it.
 */
package app.tvdetail

import com.fentenex.cinema.domain.model.DownloadItem

class OpenDownloadProgressCoroutine(private val viewModel: TvDetailViewModel, private val item: DownloadItem, ) {
    suspend fun run(): Unit {
        val channel = viewModel.eventChannel
        val event = OpenDownloadProgress(item.id)
        channel.send(event)
    }
}
