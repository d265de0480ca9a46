package app.cinema.state

/** Actions accepted by [LibraryViewModel]. */
interface LibraryAction {
    /** Sends one random watchlist item to the screen. */
    data object PickRandomItem : LibraryAction
}
