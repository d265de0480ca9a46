/*
 * Draws one row of a show's season list from a SeasonSummary plus a progress value and a selection
 * flag given by the caller. The card holds no state of its own. Its two callbacks keep selecting a
 * season apart from opening it.
 */
package app.seasons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.ImageUrls
import app.image.RemoteImage
import app.progress.ProgressBar
import app.theme.ScenaShapes
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.SeasonSummary

/**
 * One season of a show: poster, name, episode count and watch progress. A tap on the card selects
 * the season ([onClick]); the open button opens its own screen ([onOpen]).
 */
@Composable
fun SeasonCard(
    season: SeasonSummary,
    progress: Float,
    isSelected: Boolean,
    onClick: () -> Unit,
    onOpen: () -> Unit,
) {
    // Modifier order matters here. The outer padding spaces the cards apart; clip, background,
    // border and clickable then all use the card shape; the final 8 dp padding insets the content
    // inside the tap area. An unselected card gets a transparent border.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clip(ScenaShapes.card)
            .background(MaterialTheme.colorScheme.surface)
            .border(1.dp, if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent, ScenaShapes.card)
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The poster uses the small-size image URL and the season name as its description, at a
        // fixed 48 by 72 dp.
        RemoteImage(ImageUrls.buildSmallImageUrl(season.posterPath), season.name, Modifier.size(48.dp, 72.dp).clip(ScenaShapes.poster))
        Spacer(Modifier.width(12.dp))
        // Weight 1 gives the text column all the width left after the poster and button, so a long
        // name never pushes the button off the row.
        Column(Modifier.weight(1f)) {
            Text(season.name, style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.onSurface)
            Text(stringResource(R.string.season_episode_count, season.episodeCount), style = MaterialTheme.typography.labelMedium)
            Spacer(Modifier.height(6.dp))
            // Progress is drawn as the caller gives it; the 3 dp bar fills the column's width.
            ProgressBar(progress, Modifier.fillMaxWidth().height(3.dp).clip(ScenaShapes.progressBar))
        }
        // The button consumes its own taps, so pressing it opens the season without also selecting
        // it.
        TextButton(onClick = onOpen) { Text(stringResource(R.string.season_open)) }
    }
}
