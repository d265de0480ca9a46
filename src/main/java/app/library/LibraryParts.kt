package app.library

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import animation.WatchlistFilterChip
import app.cinema.state.WatchlistUiState
import app.cinema.state.WatchlistViewModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.ImageUrls
import coil.compose.AsyncImage
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.WatchlistFilter
import com.fentenex.cinema.domain.model.WatchlistSort

/** A small poster (or a grey box while there is no picture). */
@Composable
internal fun SmallPoster(path: String?, contentDescription: String?, modifier: Modifier = Modifier) {
    AsyncImage(
        model = ImageUrls.buildSmallImageUrl(path),
        contentDescription = contentDescription,
        contentScale = ContentScale.Crop,
        modifier = modifier.size(60.dp, 90.dp).clip(RoundedCornerShape(6.dp)).background(MaterialTheme.colorScheme.surfaceVariant),
    )
}

/** One row of a library list: poster, title and subtitle; [trailing] holds the row's buttons. */
@Composable
internal fun LibraryRow(
    posterPath: String?,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    trailing: @Composable () -> Unit = {},
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SmallPoster(posterPath, null)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleSmall, maxLines = 2)
            if (subtitle.isNotBlank()) Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        trailing()
    }
}

/** A section title with an optional "See all" link. */
@Composable
internal fun SectionTitle(title: String, onSeeAll: (() -> Unit)? = null) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        if (onSeeAll != null) TextButton(onClick = onSeeAll) { Text(stringResource(R.string.library_see_all)) }
    }
}

/** Sort and filter chips of a watchlist. */
@Composable
internal fun WatchlistChips(
    sort: WatchlistSort,
    onSort: (WatchlistSort) -> Unit,
    viewModel: WatchlistViewModel,
    state: State<WatchlistUiState>,
) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        // The filter chips are ListItemContent's watchlist filter kind.
        items(WatchlistFilter.entries.size) { index -> WatchlistFilterChip(WatchlistFilter.entries, viewModel, state, index) }
        items(WatchlistSort.values().toList()) { s ->
            FilterChip(selected = s == sort, onClick = { onSort(s) }, label = { Text(stringResource(sortLabel(s))) })
        }
    }
}

internal fun filterLabel(filter: WatchlistFilter): Int = when (filter) {
    WatchlistFilter.ALL -> R.string.library_filter_all
    WatchlistFilter.MOVIES -> R.string.media_type_movie
    WatchlistFilter.SHOWS -> R.string.media_type_tv
}

internal fun sortLabel(sort: WatchlistSort): Int = when (sort) {
    WatchlistSort.ADDED -> R.string.library_sort_added
    WatchlistSort.TITLE -> R.string.library_sort_title
    WatchlistSort.RATING -> R.string.library_sort_rating
    WatchlistSort.RELEASE -> R.string.library_sort_release
}

/** A yes/no question; [onConfirm] runs on yes, [onDismiss] on no or outside. */
@Composable
internal fun ConfirmDialog(text: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.library_confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.library_cancel)) } },
    )
}

/** A centered message for an empty list, with an optional button. */
@Composable
internal fun EmptyMessage(title: String, subtitle: String, action: String? = null, onAction: () -> Unit = {}) {
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            if (action != null) TextButton(onClick = onAction) { Text(action) }
        }
    }
}
