/*
 * Shows a movie's genres as a horizontally scrolling row of badges. Tapping a badge passes that
 * genre's id and name up to the caller.
 */
package app.moviedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.fentenex.cinema.domain.model.Genre

@Composable
internal fun GenreChips(
    genres: List<Genre>,
    onGenreClick: (Int, String) -> Unit
) {
    LazyRow(contentPadding = PaddingValues(end = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Genre ids serve as the lazy item keys, so each id in the list must be unique.
        items(genres, key = { it.id }) { genre ->
            CBadge(genre.name, onClick = { onGenreClick(genre.id, genre.name) })
        }
    }
}
