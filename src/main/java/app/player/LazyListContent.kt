package app.player

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/** LazyColumn body: one row per episode of [state]. */
fun LazyListScope.episodeItems(state: PlayerUiState, onSelect: (String) -> Unit) {
    // Stable episode ids keep row state attached to the right item when the list changes.
    items(state.episodes, key = { it.id }) { episode ->
        EpisodeRow(episode, state, onSelect)
    }
}

/** LazyColumn body: one row per server of [state]. */
fun LazyListScope.serverItems(state: PlayerUiState, onSelect: (String) -> Unit) {
    // Server ids must be unique within the list, or LazyColumn throws on duplicate keys.
    items(state.sources, key = { it.id }) { server ->
        ServerRow(server, state, onSelect)
    }
}
