/*
 * Emits the body of one lazy list item for one of four UI states, picked by kind: 0 ProfileUiState
 * stats, 1 watch-time stats, 2 episode stills, and any other value an account joined line. Each
 * branch casts state to its own UI state type, so a kind paired with the wrong state fails with
 * ClassCastException during composition. Values are read from state.value inside composition, so a
 * change to the state recomposes the item.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.account.AccountUiState
import app.episodedetail.EpisodeDetailUiState as EpisodeUiState
import app.episode.StillsRow
import app.stats.StatBox
import app.watchstats.WatchStatsUiState as StatsUiState
import app.theme.AppTextStyles
import app.theme.AppTheme
import app.theme.ScenaDimens
import app.ui.components.SectionTitle
import com.fentenex.cinema.R
import java.util.Locale
import kotlin.math.roundToInt

// Shared list item content; the kind selects the screen and the type held by the state
internal class StatsListItems(
    private val kind: Int,
    private val dimens: ScenaDimens,
    private val state: State<*>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            // Four cells share the row width equally through weight(1f) and are spaced by
            // spacingSm, with a large gap below the row.
            0 -> {
                SectionTitle(stringResource(R.string.profile_stats))
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = dimens.screenPadding),
                    horizontalArrangement = Arrangement.spacedBy(dimens.spacingSm)
                ) {
                    StatCell(
                        value = (state.value as ProfileUiState).stats.totalWatched.toString(),
                        label = stringResource(R.string.stat_titles),
                        modifier = Modifier.weight(1f)
                    )
                    // roundToInt rounds to the nearest whole hour with halves going up, so 12.5
                    // shows 13 and 12.4 shows 12; a NaN total throws.
                    StatCell(
                        value = (state.value as ProfileUiState).stats.totalHours.roundToInt().toString(),
                        label = stringResource(R.string.stat_hours),
                        modifier = Modifier.weight(1f)
                    )
                    StatCell(
                        value = (state.value as ProfileUiState).watchlistCount.toString(),
                        label = stringResource(R.string.stat_watchlist),
                        modifier = Modifier.weight(1f)
                    )
                    StatCell(
                        value = (state.value as ProfileUiState).downloadsCount.toString(),
                        label = stringResource(R.string.stat_downloads),
                        modifier = Modifier.weight(1f)
                    )
                }
                Spacer(modifier = Modifier.height(dimens.spacingLg))
            }
            1 -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = dimens.screenPadding, vertical = dimens.spacingMd),
                    horizontalArrangement = Arrangement.spacedBy(dimens.spacingSm)
                ) {
                    // Always one decimal with a dot separator whatever the device locale, e.g.
                    // 12.46 hours becomes "12.5".
                    StatBox(
                        value = "%.1f".format(Locale.US, (state.value as StatsUiState).stats.totalHours),
                        label = stringResource(R.string.hours),
                        modifier = Modifier.weight(1f)
                    )
                    StatBox(
                        value = (state.value as StatsUiState).stats.moviesWatched.toString(),
                        label = stringResource(R.string.movies),
                        modifier = Modifier.weight(1f)
                    )
                    StatBox(
                        value = (state.value as StatsUiState).stats.episodesWatched.toString(),
                        label = stringResource(R.string.episodes),
                        modifier = Modifier.weight(1f)
                    )
                }
            }
            2 -> {
                // A null detail falls back to an empty list, which the size check below then
                // hides.
                val stills = (state.value as EpisodeUiState).detail?.stills ?: emptyList()
                // The row appears only with at least two stills, so zero or one image renders
                // nothing, not even the spacer.
                if (stills.size > 1) {
                    Spacer(modifier = Modifier.height(dimens.spacingLg))
                    // At most the first 12 stills are shown; e.g. 20 stills show 12, while 5 show
                    // all 5.
                    StillsRow(stringResource(R.string.tv_images), stills.take(12))
                }
            }
            else -> {
                // The joined string resource receives the account name as its format argument.
                Text(
                    text = stringResource(R.string.joined, (state.value as AccountUiState).name),
                    modifier = Modifier.padding(horizontal = dimens.screenPadding, vertical = dimens.spacingSm),
                    color = AppTheme.colors.textTertiary,
                    style = AppTextStyles.caption
                )
            }
        }
    }
}
