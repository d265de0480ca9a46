package app.cinema.state

/** Events accepted by [HistoryViewModel]. */
interface HistoryEvent

/** Events of [HistoryViewModel] that carry one progress entry. */
interface ProgressAction : HistoryEvent

/** Confirms the removal that was requested before. */
data object ConfirmRemove : HistoryEvent, WatchlistAction

/** Confirms clearing the whole list. */
data object ConfirmClear : HistoryEvent, WatchlistAction
