/*
 * Draws the player panels' list rows, with SettingsRow as the one layout that all the other
 * functions here delegate to. ProviderOption, EpisodeCard, EpisodeRow and ServerRow each turn
 * their data into a title, an optional subtitle and a selected flag. Blank subtitles become null,
 * so no second line is drawn. A runtime shows only when positive: 42 gives "42 min", while 0 or
 * null gives no subtitle. EpisodeRow marks the episode whose number equals the request's episode
 * number. ServerRow marks the source whose id equals the current source's id, so a null current
 * source marks none.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.LocalScenaExtendedColors
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.StreamSource

/** A row of the player's panels: title, optional subtitle, a check when selected. */
@Composable
fun SettingsRow(title: String, subtitle: String?, selected: Boolean, onClick: () -> Unit) {
    // clickable comes before padding in the chain, so the padded area also takes taps and the
    // whole row is the touch target.
    Row(
        Modifier.fillMaxWidth()
            .background(if (selected) LocalScenaExtendedColors.current.faint else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column whatever width the trailing 24dp slot leaves, so a long
        // title cannot push the check mark out of the row.
        Column(Modifier.weight(1f)) {
            Text(title, color = Color.White, style = MaterialTheme.typography.bodyLarge)
            if (subtitle != null) {
                // This line is drawn only when the subtitle is non-null, and the callers above
                // pass null for blank text, so no empty second line appears.
                Text(subtitle, color = LocalScenaExtendedColors.current.textSecondary, style = MaterialTheme.typography.bodySmall)
            }
        }
        // An unselected row fills the check's 24dp slot with a spacer, so the text column keeps
        // the same width and titles do not shift when the selection changes.
        if (selected) Icon(Icons.Filled.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        else Spacer(Modifier.size(24.dp))
    }
}

/** One provider in the sources panel. */
@Composable
fun ProviderOption(title: String, subtitle: String, selected: Boolean, onClick: () -> Unit) =
    SettingsRow(title, subtitle.takeUnless { it.isBlank() }, selected, onClick)

/** An episode in the player's episode list: its code, name and runtime. */
@Composable
fun EpisodeCard(episode: Episode, selected: Boolean, onClick: () -> Unit) =
    SettingsRow(
        stringResource(R.string.episode_code, episode.seasonNumber, episode.episodeNumber) + "  " + episode.name,
        episode.runtime?.takeIf { it > 0 }?.let { "$it min" },
        selected,
        onClick,
    )

/** An episode row of the side list; [onSelect] gets the episode's id. */
@Composable
fun EpisodeRow(episode: Episode, state: PlayerUiState, onSelect: (String) -> Unit) =
    EpisodeCard(episode, episode.episodeNumber == state.request.episodeNumber) { onSelect(episode.id.toString()) }

/** A source row of the side list; [onSelect] gets the source's id. */
@Composable
fun ServerRow(server: StreamSource, state: PlayerUiState, onSelect: (String) -> Unit) =
    SettingsRow(server.label, server.details.takeUnless { it.isBlank() }, server.id == state.currentSource?.id) { onSelect(server.id) }
