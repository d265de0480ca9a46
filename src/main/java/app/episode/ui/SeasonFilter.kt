/*
 * Chooses which episodes visibleEpisodes keeps before search, hiding and sorting apply.
 */
package app.episode.ui

/** Which episodes of a season the list shows. */
enum class SeasonFilter {
    ALL,
    UNWATCHED,
    AIRED,
    DOWNLOADED,
}
