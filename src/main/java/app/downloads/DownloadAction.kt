/*
 * Screen actions are plain marker types, so the view model tells them apart by type or by
 * instance.
 */
package app.downloads

/**
 * What the downloads screen asks of its view model. The data classes beside this file carry an
 * id, an item or a choice; the objects below carry nothing.
 */
interface DownloadAction

/** Pauses every active download. */
object PauseAllAction : DownloadAction

object ResumeAllAction : DownloadAction

/** Deletes what the pending delete dialog names. */
object ConfirmDeleteAction : DownloadAction

/** Deletes the completed downloads. */
object ClearCompletedAction : DownloadAction

object ToggleSortSheetAction : DownloadAction
