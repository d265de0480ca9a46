package app.episodedetail

/** One-off events the episode detail view model sends to its screen. */
internal sealed interface EpisodeDetailEvent {
    /** Show the string resource [messageRes] once. */
    data class ShowMessage(val messageRes: Int) : EpisodeDetailEvent
}
