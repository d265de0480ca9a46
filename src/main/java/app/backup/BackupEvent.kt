package app.backup

/**
 * What the backup screen asks of its view model: an export or an import on a picked document.
 */
sealed interface BackupEvent

/**
 * The outcome of a backup job, shown as a snackbar; messageRes is a string resource id.
 */
data class BackupMessage(val messageRes: Int)
