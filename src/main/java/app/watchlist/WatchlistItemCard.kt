package app.watchlist

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.library.LibraryRow
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.WatchlistItem

/** One watchlist row: poster, title and year; a tap opens it, the cross asks to remove it. */
@Composable
fun WatchlistItemCard(item: WatchlistItem, onPlay: () -> Unit, onRemove: () -> Unit) {
    LibraryRow(item.posterPath, item.title, item.releaseDate?.take(4) ?: "", onPlay) {
        IconButton(onClick = onRemove) {
            Icon(Icons.Default.Close, stringResource(R.string.library_remove, item.title))
        }
    }
}
