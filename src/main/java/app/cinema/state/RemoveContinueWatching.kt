package app.cinema.state

/** Removes a continue-watching entry by its key. */
data class RemoveContinueWatching(
    val key: String,
) : LibraryAction
