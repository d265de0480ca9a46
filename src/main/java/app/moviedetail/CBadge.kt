package app.moviedetail

import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A tappable chip labelled [text], as used for a movie's genres. */
@Composable
internal fun CBadge(text: String, onClick: () -> Unit) {
    SuggestionChip(onClick = onClick, label = { Text(text) })
}
