package app.home

/** Pull to refresh: reloads while the current rows stay on screen. */
data object Refresh : HomeIntent

/** Reloads everything after a failure. */
data object Retry : HomeIntent

/** Closes the remove confirmation without removing. */
data object CancelPendingRemoval : HomeIntent

/** Removes the continue-watching entry waiting for confirmation. */
data object ConfirmRemoveProgress : HomeIntent

/** Dismisses a one-off message; home shows none beyond its banners, so nothing changes. */
data object DismissMessage : HomeIntent

/** Clears the fatal error so the banner goes. */
data object ClearError : HomeIntent
