/*
 * Sets or clears one item's tag: it parses the stored watchlist_tags into a map, edits that entry,
 * writes the serialized map back and publishes it as tagsByMedia.
 */
package app.cinema.state

import app.common.EpisodePlaceholder
import kotlinx.coroutines.flow.update

suspend fun UpdateWatchlistTagsCollector(action: LibraryAction, viewModel: LibraryViewModel) {
    val setTag = action as SetTag
    val item = setTag.item
    // For example, a mediaType named MOVIE with id 42 gives the key MOVIE_42.
    val key = item.mediaType.name + "_" + item.id
    val tags = EpisodePlaceholder.parse(viewModel.getExtra.read("watchlist_tags")).toMutableMap()
    val tag = setTag.tag
    // A blank tag clears the entry for this item
    if (tag.isBlank()) {
        tags.remove(key)
    } else {
        tags[key] = tag
    }
    viewModel.setExtra.set("watchlist_tags", EpisodePlaceholder.serialize(tags))
    viewModel._uiState.update { it.copy(tagsByMedia = tags) }
}
