package app.ui.notifications

/**
 * One change asked for on the notification settings screen. The subtypes carry the names their
 * callers (ApplySettingsChangeJob, SettingsFieldUpdater) give them.
 */
sealed interface SettingsChange

/** Download progress notifications on or off. */
data class BackupPayload(val enabled: Boolean) : SettingsChange

/** Download complete notifications on or off. */
data class MovieDetailContentAction(val enabled: Boolean) : SettingsChange

/** Download failed notifications on or off. */
data class MovieDetailRecomposeScope(val enabled: Boolean) : SettingsChange

/** New-episode notifications on or off; the 12-hourly check is rescheduled. */
data class ExportContinuation(val enabled: Boolean) : SettingsChange

/** Recommendation notifications on or off. */
data class ErrorCategory(val enabled: Boolean) : SettingsChange

/** Vibration on or off. */
data class PinSubmitted(val enabled: Boolean) : SettingsChange

/** Vacation mute for [days] days from now; 0 ends it. */
data class PlaybackErrorInfo(val days: Int) : SettingsChange

/** The screen resumed: the notification permission flag is read again. */
data object FinishWorking : SettingsChange
