/*
 * Toggles the current show in the watchlist and sends a message event saying whether it was added
 * or removed.
 */
package app.tvdetail

import com.fentenex.cinema.R

class WatchlistToastCoroutine(private val viewModel: TvDetailViewModel, ) {
    suspend fun run(): Unit {
        // When no detail is loaded, or it cannot be turned into media, nothing is toggled and no
        // message is sent.
        val tv = viewModel.state.value.detail ?: return
        val media = tv.toMedia() ?: return
        // The returned flag picks the message: true gives the added text and false gives the
        // removed text.
        val isIn = viewModel.toggleWatchlist.invoke(media)
        val channel = viewModel.eventChannel
        val event = ShowMessage(
            if(isIn) {
                R.string.added_to_watchlist
            } else {
                R.string.removed_from_watchlist
            }
        )
        channel.send(event)
    }
}
