package app.navigation

/**
 * An event for the main view model ([UpdateViewModel.onEvent]). The Java events [PipModeChanged]
 * and [NotificationPermissionHandled] (the notification prompt was shown) implement it too, so it
 * is not sealed.
 */
interface PinAction

/** The "back online" banner was dismissed. */
data object ErrorCategory : PinAction

/** Retry a failed update download. */
data object RetryDownload : PinAction

/** The activity came to the foreground (MainActivity.onResume). */
data object MpdParser : PinAction

/** The lock was passed another way (biometric): unlock without a PIN. */
data object PlaybackErrorInfo : PinAction

/** The activity went to the background (MainActivity.onStop): lock again if a PIN is set. */
data object BackupPayload : PinAction

/** The app-lock settings changed: read whether a PIN is set again. */
data object ExportContinuation : PinAction

/** The update prompt was dismissed. */
data object DismissPrompt : PinAction

/** Download the offered update (asks first on a metered network). */
data object StartDownloadRequest : PinAction

/** Download the update on the metered network after all. */
data object ConfirmMeteredDownload : PinAction

/** Don't download on the metered network. */
data object CancelMeteredPrompt : PinAction

/** Cancel the running update download. */
data object EpisodeClicked : PinAction

/** Install the downloaded, verified update. */
data object InstallRequest : PinAction

/** Back was pressed on the PIN prompt (ActivityStateAction 2). */
data object BackPressed : PinAction
