package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.ScenaDimens
import app.ui.components.SectionTitle
import com.fentenex.cinema.R
import kotlin.math.roundToInt

/** One stat of the profile: its value over its label (the stat tile). */
@Composable
internal fun StatCell(value: String, label: String, modifier: Modifier) = SectionTitle(value, label, modifier)

/** The profile's stats heading and its four cells (StatsListItems kind 0, moved). */
@Composable
fun ProfileStats(dimens: ScenaDimens, state: State<*>) {
    SectionTitle(stringResource(2131755884))
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimens.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingSm)
    ) {
        // Four equal-weight cells share the row width, each a quarter after the
        // spacing.
        StatCell(
            value = (state.value as ProfileUiState).stats.totalWatched.toString(),
            label = stringResource(R.string.stat_titles),
            modifier = Modifier.weight(1f)
        )
        // Hours are rounded to the nearest whole number, e.g. 12.5 shows as 13 and
        // 12.4 as 12.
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
