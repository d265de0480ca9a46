/*
 * Renders one row of a lazy list, picking one of five layouts by the integer kind: a selectable
 * genre chip, a download entry, a watch-progress entry, a stream quality option, or a search
 * result. The constructor keeps the list and three untyped slots (handler, extra, marker), and
 * each branch casts them to the types that branch needs. Each branch builds its click callbacks
 * inside remember and passes them, with the item, to a row composable. A slot whose type does not
 * match the chosen kind fails at composition with a ClassCastException.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.cinema.state.ProgressActionDispatch
import app.cinema.state.HistoryViewModel as WatchHistoryViewModel
import app.downloads.DownloadsUiState
import app.downloads.DownloadProgressViewModel2 as DownloadsViewModel
import app.history.ProgressCallback
import app.downloads.DownloadItemRow
import app.downloads.ItemNavigationAction
import app.moviedetail.WatchProgressRow
import app.player.RenditionOption
import app.player.PlayerUiState
import app.search.MediaResultRow
import app.search.MovieResultClickAction
import app.search.PersonResultClickAction
import app.search.PersonResultRow
import app.search2.SearchViewModel
import app.search.TvResultClickAction
import app.stream.StreamCallback
import app.theme.LocalScenaExtendedColors
import app.theme.ScenaDimens
import app.theme.ScenaShapes
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PersonSummary
import com.fentenex.cinema.domain.model.SearchResult
import com.fentenex.cinema.domain.model.StreamProvider
import com.fentenex.cinema.domain.model.StreamRendition
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.R

/**
 * Row content for several lazy lists; [kind] selects which list the row belongs to.
 */
class ContentRowRenderer(
    private val items: List<*>,
    private val handler: Any?,
    private val extra: Any?,
    private val marker: Any?,
    private val kind: Int,
) {
    /**
     * Called once per visible index with the item scope, which is not read. items[index] throws if
     * index is outside the list.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @Composable
    operator fun invoke(rowScope: LazyItemScope, index: Int) {
        // Any kind other than 0 to 3 falls through to the search-result branch.
        when (kind) {
            0 -> {
                val genre = items[index] as Genre
                // Reading state.value during composition makes the row recompose when the profile
                // state changes.
                val state = marker as State<*>
                // A genre counts as selected when any entry in movieGenres has the same id; an
                // empty list leaves every chip unselected.
                val isSelected = (state.value as ProfileUiState).movieGenres.any { it.id == genre.id }
                val onGenreClick = handler as (Int, String, String) -> Unit
                // isSelected is a key, so toggling a genre rebuilds the callback with the new
                // flag; otherwise the same instance survives recomposition.
                val onClick = remember(onGenreClick, genre, isSelected) {
                    GenreSelectionCallback(onGenreClick, genre, isSelected)
                }
                val dimensions = extra as ScenaDimens
                Row(
                    modifier = Modifier
                        .clip(ScenaShapes.listItem)
                        .background(LocalScenaExtendedColors.current.colorBackgroundPanel)
                        .clickable(onClick = onClick)
                        .padding(horizontal = dimensions.spacingMd, vertical = dimensions.spacingSm),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A selected chip shows the Face icon and an unselected chip shows the Star
                    // icon.
                    Icon(
                        imageVector = if (isSelected) Icons.Filled.Face else Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.size(dimensions.iconSize),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Spacer(Modifier.width(dimensions.spacingXs))
                    Text(
                        text = stringResource(R.string.profile_genre_chip, genre.name),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
            // Download rows: handler is the open callback, extra is the view model, and marker
            // holds DownloadsUiState.
            1 -> {
                val item = items[index] as DownloadItem
                val state = marker as State<*>
                val filter = (state.value as DownloadsUiState).filter
                val onItemClick = handler as (String) -> Unit
                // The trailing integer passed to the action classes tells apart callbacks built
                // from the same class for the same item.
                val onOpen = remember(onItemClick, item) { DownloadItemRow(onItemClick, item, 1) }
                val viewModel = extra as DownloadsViewModel
                // The four actions share one class and differ only by code 1 to 4, which the local
                // names pair with pause, resume, retry and cancel.
                val onPause = remember(viewModel, item) { ItemNavigationAction(viewModel, item, 1) }
                val onResume = remember(viewModel, item) { ItemNavigationAction(viewModel, item, 2) }
                val onRetry = remember(viewModel, item) { ItemNavigationAction(viewModel, item, 3) }
                val onCancel = remember(viewModel, item) { ItemNavigationAction(viewModel, item, 4) }
                DownloadItemRow(item, filter, onOpen, onPause, onResume, onRetry, onCancel)
            }
            // Watch-progress rows: handler opens the entry, extra plays it, and marker is the
            // history view model that backs remove and mark-watched.
            2 -> {
                val progress = items[index] as WatchProgress
                val onProgressClick = handler as (WatchProgress) -> Unit
                val onOpen = remember(onProgressClick, progress) { ProgressCallback(onProgressClick, progress, 1) }
                val onProgressPlay = extra as (WatchProgress) -> Unit
                val onPlay = remember(onProgressPlay, progress) { ProgressCallback(onProgressPlay, progress, 2) }
                val viewModel = marker as WatchHistoryViewModel
                // Codes 0 and 1 on ProgressActionDispatch back onRemove and onMarkWatched,
                // following the names of the locals.
                val onRemove = remember(viewModel, progress) { ProgressActionDispatch(viewModel, progress, 0) }
                val onMarkWatched = remember(viewModel, progress) { ProgressActionDispatch(viewModel, progress, 1) }
                WatchProgressRow(progress, onOpen, onPlay, onRemove, onMarkWatched)
            }
            // Quality option rows: handler is the player state, extra is the provider that owns
            // this rendition, and marker is the selection callback.
            3 -> {
                val rendition = items[index] as StreamRendition
                val selection = handler as PlayerUiState
                val currentSource = selection.currentSource
                val provider = extra as StreamProvider
                // A rendition is shown as selected only when the current source belongs to this
                // provider and either its renditionId or selectedRenditionId equals the
                // rendition's id. Example: providerIndex 2, provider.index 2, selectedRenditionId
                // "b", rendition.id "b" gives true. With providerIndex 1 the result is false
                // whatever the ids are.
                val isSelected = if (currentSource != null && currentSource.providerIndex == provider.index) {
                    selection.currentSource?.renditionId == rendition.id ||
                        selection.selectedRenditionId == rendition.id
                } else {
                    false
                }
                val label = rendition.shortLabel
                // A bandwidth of zero or less yields no bitrate text.
                val bitrate = if (rendition.bandwidthBps > 0L) {
                    stringResource(R.string.quality_bitrate, rendition.megabits)
                } else {
                    null
                }
                // Blank or empty dimensions become null, so they are left out of the details line
                // below.
                var dimensions: String? = rendition.dimensions
                if (dimensions.isNullOrBlank()) {
                    dimensions = null
                }
                // When both parts exist they are combined through quality_details. When only one
                // exists it is used alone. When neither exists, details is null.
                val details = if (bitrate != null && dimensions != null) {
                    stringResource(R.string.quality_details, dimensions, bitrate)
                } else {
                    bitrate ?: dimensions
                }
                val onRenditionSelected = marker as (StreamRendition) -> Unit
                // Provider and rendition are both keys, so the callback is rebuilt when either
                // changes.
                val onSelect = remember(onRenditionSelected, provider, rendition) {
                    StreamCallback(onRenditionSelected, provider, rendition, 4)
                }
                RenditionOption(label, details, isSelected, onSelect)
            }
            else -> {
                // Search rows: handler is the search view model and extra handles movie and TV
                // clicks.
                val result = items[index] as SearchResult
                val viewModel = handler as SearchViewModel
                val onMediaClick = extra as (Media) -> Unit
                // Movie and TV results share MediaResultRow and differ only in the click action
                // class that wraps the view model and onMediaClick.
                when (result) {
                    is SearchResult.MovieResult -> {
                        val onClick = remember(viewModel, result, onMediaClick) {
                            MovieResultClickAction(viewModel, result, onMediaClick)
                        }
                        MediaResultRow(result.media, onClick)
                    }
                    is SearchResult.TvResult -> {
                        val onClick = remember(viewModel, result, onMediaClick) {
                            TvResultClickAction(viewModel, result, onMediaClick)
                        }
                        MediaResultRow(result.media, onClick)
                    }
                    is SearchResult.PersonResult -> {
                        val person: PersonSummary = result.person
                        // marker is cast only in this branch, so lists holding only movie and TV
                        // results never read it.
                        val onPersonClick = marker as (PersonSummary) -> Unit
                        val onClick = remember(viewModel, result, onPersonClick) {
                            PersonResultClickAction(viewModel, result, onPersonClick)
                        }
                        PersonResultRow(person, onClick)
                    }
                }
            }
        }
    }
}
