package app.storage

/** What the storage settings screen asks of [StorageViewModel.onIntent]. */
interface StorageIntent {
    /** Confirms the delete-all dialog. */
    object ConfirmDeleteAll : StorageIntent

    object ClearCache : StorageIntent
}
