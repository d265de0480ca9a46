/*
 * Draws a full-width profile card in two rows: the avatar, the title and a shuffle button on top,
 * then one column per stat entry below. The whole card is clickable and runs onOpen, while the
 * shuffle button's own click runs onSecondary.
 */
package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fentenex.cinema.R

/**
 * The profile card: avatar, name and the stat entries (label, value); a tap on the card runs
 * [onOpen], the shuffle button [onSecondary].
 */
@Composable
fun ActionButton(
    title: String,
    avatarIndex: Int,
    entries: List<Pair<String, String>>,
    onOpen: () -> Unit,
    onSecondary: () -> Unit,
) {
    Card(Modifier.fillMaxWidth().padding(16.dp).clickable(onClick = onOpen)) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // An avatarIndex outside genreIcons, such as -1 or one past the last, shows the first
            // icon instead, so genreIcons must hold at least one icon for that fallback.
            Icon(genreIcons.getOrElse(avatarIndex) { genreIcons[0] }, contentDescription = null, modifier = Modifier.size(48.dp))
            // The title's weight of 1 takes the width left over, which pushes the shuffle button
            // to the row's end.
            Text(title, Modifier.weight(1f).padding(horizontal = 16.dp), style = MaterialTheme.typography.titleLarge)
            IconButton(onClick = onSecondary) { Icon(Icons.Filled.Shuffle, stringResource(R.string.library_random_pick)) }
        }
        // SpaceBetween puts the first stat at the start and the last at the end, with equal gaps
        // between them. Entries are drawn in list order.
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            entries.forEach { (label, value) ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(value, style = MaterialTheme.typography.titleMedium)
                    Text(label, style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}
