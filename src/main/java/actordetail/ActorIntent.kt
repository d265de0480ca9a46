package actordetail

/** User actions on the actor detail screen. */
sealed interface ActorIntent {
    /** Show only the credits that [filter] lets through. */
    data class SetFilter(val filter: PersonFilter) : ActorIntent

    /** Expand or collapse the biography. */
    data object ToggleBiography : ActorIntent

    /** Load the person again after an error. */
    data object Retry : ActorIntent
}
