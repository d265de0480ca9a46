/*
 * A DownloadEvent carrying one WatchlistItem, the event type that LibraryViewModel's channel
 * carries.
 */
package app.cinema.state

import com.fentenex.cinema.domain.model.WatchlistItem

data class OpenMedia(val item: WatchlistItem) : DownloadEvent
