package app.cinema.state

/** Events accepted by [HistoryViewModel]. */
interface HistoryEvent

/** Events of [HistoryViewModel] that carry one progress entry. */
interface ProgressAction : HistoryEvent {
    /** A random pick found the watchlist empty. */
    class DownloadEffect : DownloadEvent
}

/** Confirms the removal that was requested before. */
data object ConfirmRemove : HistoryEvent, WatchlistAction

/** Confirms clearing the whole list. */
data object ConfirmClear : HistoryEvent, WatchlistAction
