package app.settings3

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.SettingsHeader
import app.settings.SettingsScaffold
import app.settings.SwitchSettingRow
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.AccentColor
import com.fentenex.cinema.domain.model.AppTheme
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PosterDensity

/** The AppearanceSettings route: theme, accent, poster density and the display toggles, with a poster preview. */
@Composable
fun AppearanceSettingsScreen(onBack: () -> Unit, viewModel: AppearanceViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    AppearanceContent(state, onBack, viewModel)
}

@Composable
fun AppearanceContent(state: AppearanceUiState, onBack: () -> Unit, viewModel: AppearanceViewModel) {
    val onAction: (SettingsAction) -> Unit = viewModel::dispatch
    // The choices and display toggles go through SettingsActionDispatcher (its kind picks the action).
    val select = { kind: Int -> SettingsActionDispatcher(viewModel, kind) }
    val settings = state.settings
    SettingsScaffold(stringResource(R.string.settings_appearance), onBack) {
        item {
            SettingsHeader(stringResource(R.string.appearance_theme))
            val themeLabels = mapOf(
                AppTheme.DEEP_BLACK to stringResource(R.string.appearance_theme_deep_black),
                AppTheme.DIM to stringResource(R.string.appearance_theme_dim),
                AppTheme.AMOLED to stringResource(R.string.appearance_theme_amoled),
            )
            ChoiceChips(AppTheme.values().toList(), settings.theme, { themeLabels.getValue(it) }, select(0))
        }
        item {
            SettingsHeader(stringResource(R.string.appearance_accent))
            ChoiceChips(AccentColor.values().toList(), settings.accent, { it.name.lowercase().replaceFirstChar(Char::uppercase) }, select(1))
        }
        item {
            SettingsHeader(stringResource(R.string.appearance_density))
            ChoiceChips(PosterDensity.values().toList(), settings.posterDensity, { it.name.lowercase().replaceFirstChar(Char::uppercase) }, select(2))
        }
        item { SwitchSettingRow(stringResource(R.string.appearance_animations), null, settings.animationsEnabled) { onAction(SetAnimationsAction(it)) } }
        item { SwitchSettingRow(stringResource(R.string.appearance_hero_auto_scroll), null, settings.heroAutoScroll) { onAction(SetHeroAutoScrollAction(it)) } }
        item { SwitchSettingRow(stringResource(R.string.appearance_titles_under_posters), null, settings.showTitlesUnderPosters, onChange = select(4)) }
        item { SwitchSettingRow(stringResource(R.string.appearance_rating_badges), null, settings.showRatingBadges, onChange = select(3)) }
        item { SwitchSettingRow(stringResource(R.string.appearance_show_genres), null, settings.showGenres, onChange = select(5)) }
        item { SwitchSettingRow(stringResource(R.string.appearance_show_runtime), null, settings.showRuntime, onChange = select(6)) }
        if (state.previewItems.isNotEmpty()) {
            item {
                SettingsHeader(stringResource(R.string.appearance_preview))
                Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
                    for (media in state.previewItems) PreviewPoster(media, settings.showTitlesUnderPosters, settings.showRatingBadges)
                }
            }
        }
    }
}

@Composable
private fun <T> ChoiceChips(options: List<T>, selected: T, label: (T) -> String, onSelect: (T) -> Unit) {
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        for (option in options) {
            FilterChip(selected = option == selected, onClick = { onSelect(option) }, label = { Text(label(option)) }, modifier = Modifier.padding(end = 8.dp))
        }
    }
}

@Composable
private fun PreviewPoster(media: Media, showTitle: Boolean, showRating: Boolean) {
    Column(Modifier.width(96.dp).padding(end = 8.dp)) {
        Box {
            Box(Modifier.fillMaxWidth().aspectRatio(2f / 3f).background(MaterialTheme.colorScheme.surfaceVariant))
            if (showRating) Text("%.1f".format(media.voteAverage), style = MaterialTheme.typography.labelSmall, modifier = Modifier.align(Alignment.TopEnd).padding(4.dp))
        }
        if (showTitle) Text(media.title, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
