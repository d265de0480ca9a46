package app.widgets

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

/** Text cut to [collapsedMaxLines] lines that opens in full on a tap (and closes on the next). */
@Composable
fun ExpandableText(text: String, modifier: Modifier = Modifier, collapsedMaxLines: Int = 3) {
    var expanded by rememberSaveable(text) { mutableStateOf(false) }
    Text(
        text,
        modifier = modifier.clickable { expanded = !expanded },
        maxLines = if (expanded) Int.MAX_VALUE else collapsedMaxLines,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onBackground,
    )
}
