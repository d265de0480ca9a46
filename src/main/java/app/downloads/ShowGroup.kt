/*
 * Groups downloaded episodes under one show, with a derived key for the group.
 */
package app.downloads

import com.fentenex.cinema.domain.model.DownloadItem

/** Downloaded episodes grouped by show. */
data class ShowGroup(
    val showTitle: String,
    val posterPath: String?,
    val episodes: List<DownloadItem>,
) {
    /**
     * The key uses the first episode's mediaId, or showTitle when the list is empty; mediaId 42
     * gives "show_42".
     */
    val groupKey: String get() = "show_${episodes.firstOrNull()?.mediaId ?: showTitle}"
}
