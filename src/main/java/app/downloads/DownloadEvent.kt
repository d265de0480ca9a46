/*
 * Events are marker types the progress view model matches on; the objects carry no data, so one
 * instance serves every dispatch.
 */
package app.downloads

/**
 * What the progress screen of one download asks of its view model. Pause is PauseAction2, the
 * dialog toggles are ShowCancelDialog and ShowDeleteDialog; the rest are the objects below.
 */
interface DownloadEvent

object ResumeEvent : DownloadEvent

object RetryEvent : DownloadEvent

/** Cancels the download once the cancel dialog is confirmed. */
object ConfirmCancelEvent : DownloadEvent

/** Deletes the download once the delete dialog is confirmed. */
object ConfirmDeleteEvent : DownloadEvent
