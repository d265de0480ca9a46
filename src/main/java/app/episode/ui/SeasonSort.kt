/*
 * visibleEpisodes sorts DEFAULT by episode number and TITLE by lowercase name.
 */
package app.episode.ui

/** Order of the episodes in a season list: as aired, or by title. */
enum class SeasonSort {
    DEFAULT,
    TITLE,
}
