package app.browse

/**
 * User intents accepted by [GenresViewModel]: [SetMediaType] switches the tiles, [RetryGenres]
 * loads the genre list again.
 */
sealed interface GenresAction

/** Loads the genres of the current media type again. */
data object RetryGenres : GenresAction
