/*
 * Builds the settings hub's list items: the playback, display and about sections, the general
 * section and the About screen's library list. Switch rows never store anything themselves. They
 * build a whole new UserSettings with copy, changing one field, and pass it to onSettingsChange.
 * Navigation rows build a RouteDispatcher with a fixed number, and the about actions build an
 * ActionDispatcher with a fixed number, each remembered so a row keeps its click object across
 * recompositions. Screen state arrives as a State<SettingsUiState>, and reading its value inside a
 * composable makes that composable recompose when the state changes.
 */
package app.ui.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.about.AboutUiState
import app.data.MediaFormats
import app.ui.actions.ItemActionLambda
import app.ui.paging.DimensContentLambda
import app.ui.settings.SettingsItem
import app.playback.settings.SettingsSection
import app.settings.ActionSettingRow
import app.settings.SwitchSettingRow
import app.theme.LocalScenaExtendedColors
import app.theme.ScenaDimens
import com.fentenex.cinema.R
import com.fentenex.cinema.data.update.UpdateState
import com.fentenex.cinema.domain.model.AppTheme
import com.fentenex.cinema.domain.model.UserSettings

// The settings items of DetailListItem.kt and the general section of DetailScreenLambda (kind 0),
// moved here unchanged so that they are built; the contents they call are written below.

@Composable
internal fun LazyItemScope.PlaybackSettingsItem(
    settings: UserSettings,
    onSettingsChange: (UserSettings) -> Unit,
    viewModel: SettingsViewModel,
    dimens: ScenaDimens,
) {
    // Every settings item ends with a sectionSpacing spacer, so neighbouring sections stay evenly
    // spaced however they are ordered in the list.
    SettingsSection(title = stringResource(R.string.settings_playback)) {
        // The rows in this section read settings.playback, settings.subtitles and settings.audio
        // from the settings passed in, not from the view model's state.
        PlaybackSettingsContent(settings, onSettingsChange, viewModel)
    }
    Spacer(Modifier.height(dimens.sectionSpacing))
}

/**
 * Same shape as the playback item, a titled section then the shared trailing spacer, holding the
 * two appearance switches.
 */
@Composable
internal fun LazyItemScope.DisplaySettingsItem(
    settings: UserSettings,
    onSettingsChange: (UserSettings) -> Unit,
    state: State<SettingsUiState>,
    dimens: ScenaDimens,
) {
    SettingsSection(title = stringResource(R.string.settings_display)) {
        DisplaySettingsContent(onSettingsChange, settings, state)
    }
    Spacer(Modifier.height(dimens.sectionSpacing))
}

/**
 * Unlike the other items, the about item adds a centred version line after its trailing spacer, so
 * that text sits below the gap rather than inside the section.
 */
@Composable
internal fun LazyItemScope.AboutSettingsItem(
    onOpenLink: (String) -> Unit,
    viewModel: SettingsViewModel,
    state: State<SettingsUiState>,
    dimens: ScenaDimens,
) {
    SettingsSection(title = stringResource(R.string.settings_about)) {
        AboutSettingsContent(onOpenLink, viewModel, state)
    }
    Spacer(Modifier.height(dimens.sectionSpacing))
    // The version line sits below the about section and is filled from versionName and versionCode
    // in the current state.
    Text(
        text = stringResource(
            R.string.settings_version,
            state.value.versionName,
            state.value.versionCode,
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.screenPadding),
        color = LocalScenaExtendedColors.current.textTertiary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelSmall,
    )
}

/** DetailScreenLambda kind 0: the general section. */
@Composable
internal fun GeneralSettingsSection(payload: UserSettings, config: ScenaDimens, callback: (Any?) -> Unit) {
                // SettingsSectionContent builds a fresh content lambda on each recomposition. Its
                // row clicks use RouteDispatcher numbers 1 profile, 2 appearance, 3 language, 4
                // notifications and 5 app lock, remembered per onNavigate. Its language value
                // keeps only the part before the first '-': "pt-BR" is shown as the name for "pt",
                // and a tag without '-' is passed whole.
                SettingsSection(
                    title = stringResource(R.string.settings_general),
                    content = SettingsSectionContent(callback as (Any?) -> Unit, payload as UserSettings)
                )
                // The same trailing sectionSpacing gap as the list items, taken from config.
                Spacer(Modifier.height((config as ScenaDimens).sectionSpacing))
}

/**
 * The general rows: profile (its name), appearance (the theme), language (the content language),
 * notifications and app lock; each row opens its screen through RouteDispatcher.
 */
internal fun SettingsSectionContent(onNavigate: (Any?) -> Unit, settings: UserSettings): @Composable () -> Unit = {
    // A blank profile name falls back to the default name.
    val name = settings.profile.displayName.ifBlank { stringResource(R.string.profile_default_name) }
    ActionSettingRow(stringResource(R.string.settings_profile), value = name, onClick = remember(onNavigate) { RouteDispatcher(1, onNavigate) as () -> Unit })
    val theme = when (settings.appearance.theme) {
        // This when is used as a value, so it must cover every AppTheme; adding a theme stops
        // compilation here until it gets a label.
        AppTheme.DEEP_BLACK -> stringResource(R.string.appearance_theme_deep_black)
        AppTheme.DIM -> stringResource(R.string.appearance_theme_dim)
        AppTheme.AMOLED -> stringResource(R.string.appearance_theme_amoled)
    }
    ActionSettingRow(stringResource(R.string.settings_appearance), value = theme, onClick = remember(onNavigate) { RouteDispatcher(2, onNavigate) as () -> Unit })
    // Only the language part of the content locale is shown.
    val language = MediaFormats.formatLanguageName(settings.language.contentLanguage.substringBefore('-'))
    ActionSettingRow(stringResource(R.string.settings_language), value = language, onClick = remember(onNavigate) { RouteDispatcher(3, onNavigate) as () -> Unit })
    ActionSettingRow(stringResource(R.string.settings_notifications), onClick = remember(onNavigate) { RouteDispatcher(4, onNavigate) as () -> Unit })
    ActionSettingRow(stringResource(R.string.lock_tab_settings), onClick = remember(onNavigate) { RouteDispatcher(5, onNavigate) as () -> Unit })
}

/** The playback rows edited in place: autoplay, resume, and subtitles and audio with their languages. */
@Composable
internal fun PlaybackSettingsContent(settings: UserSettings, onSettingsChange: (UserSettings) -> Unit, viewModel: SettingsViewModel) {
    // Every playback switch copies from this one snapshot. For example, turning resume off sends
    // settings.copy(playback = playback.copy(resumePlayback = false)), leaving autoplay as it was.
    val playback = settings.playback
    SwitchSettingRow(stringResource(R.string.playback_autoplay_next), stringResource(R.string.playback_autoplay_next_summary), playback.autoplayNextEpisode) {
        onSettingsChange(settings.copy(playback = playback.copy(autoplayNextEpisode = it)))
    }
    SwitchSettingRow(stringResource(R.string.playback_resume), stringResource(R.string.playback_resume_summary), playback.resumePlayback) {
        onSettingsChange(settings.copy(playback = playback.copy(resumePlayback = it)))
    }
    // The subtitle switch's summary is the display name of the subtitle language rather than fixed
    // text; toggling it changes only enabledByDefault.
    SwitchSettingRow(stringResource(R.string.sub_enabled), MediaFormats.formatLanguageName(settings.subtitles.language), settings.subtitles.enabledByDefault) {
        onSettingsChange(settings.copy(subtitles = settings.subtitles.copy(enabledByDefault = it)))
    }
    // The audio language row only shows the language name; it is given no click.
    ActionSettingRow(stringResource(R.string.audio_language), value = MediaFormats.formatLanguageName(settings.audio.language))
}

/** The display rows edited in place: titles under posters and rating badges. */
@Composable
internal fun DisplaySettingsContent(onSettingsChange: (UserSettings) -> Unit, settings: UserSettings, state: State<SettingsUiState>) {
    // Both appearance switches have no summary and change one appearance field each through a
    // copy, like the playback rows.
    val appearance = settings.appearance
    SwitchSettingRow(stringResource(R.string.appearance_titles_under_posters), null, appearance.showTitlesUnderPosters) {
        onSettingsChange(settings.copy(appearance = appearance.copy(showTitlesUnderPosters = it)))
    }
    SwitchSettingRow(stringResource(R.string.appearance_rating_badges), null, appearance.showRatingBadges) {
        onSettingsChange(settings.copy(appearance = appearance.copy(showRatingBadges = it)))
    }
}

/** The about rows: the update check (with the coordinator's state) and the reset of all settings. */
@Composable
internal fun AboutSettingsContent(onOpenLink: (String) -> Unit, viewModel: SettingsViewModel, state: State<SettingsUiState>) {
    // The updates row's subtitle is updateStatus of the current update state. Its click is an
    // ActionDispatcher built with 4, and the reset row's uses 5; both are remembered per
    // viewModel.
    ActionSettingRow(stringResource(R.string.settings_updates), updateStatus(state.value.updateState), onClick = remember(viewModel) { ActionDispatcher(viewModel, 4) as () -> Unit })
    ActionSettingRow(stringResource(R.string.settings_reset), stringResource(R.string.settings_reset_subtitle), onClick = remember(viewModel) { ActionDispatcher(viewModel, 5) as () -> Unit })
}

/** The update row's subtitle for the coordinator's state; none while idle. */
@Composable
internal fun updateStatus(state: UpdateState?): String? = when (state) {
    // Null covers the time before the coordinator's first emission, since SettingsUiState starts
    // with updateState null. This when is a value, so every UpdateState case must be listed.
    // Available and Downloading put the release's versionName into their text.
    null, UpdateState.Idle -> null
    UpdateState.Checking -> stringResource(R.string.update_checking)
    UpdateState.UpToDate -> stringResource(R.string.update_up_to_date)
    is UpdateState.Available -> stringResource(R.string.update_available_text, state.release.versionName)
    is UpdateState.Downloading -> stringResource(R.string.update_downloading_title, state.release.versionName)
    is UpdateState.ReadyToInstall -> stringResource(R.string.update_ready_title)
    is UpdateState.Installing -> stringResource(R.string.update_installing_text)
    is UpdateState.InstalledNotice -> stringResource(R.string.update_installed_title)
    is UpdateState.Failed -> stringResource(R.string.update_failed_title)
}

/** DetailScreenLambda's else kind: the About screen's libraries. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun AboutLibrariesSection(payload: Any?, callback: Any?, config: Any?) {
                // payload must be a State<AboutUiState> and callback a one-argument function. Each
                // row's click is an ItemActionLambda of kind 28, remembered per callback and
                // library, and every row gets the same fixed subtitle and a DimensContentLambda
                // trailing slot. With three libraries, lastIndex is 2, so rows 0 and 1 get
                // dividers and row 2 does not; an empty list draws an empty Column.
                Column {
                    val uiState = payload as State<AboutUiState>
                    val onLibraryClick = callback as (Any?) -> Unit
                    // The index is used only to find the last entry for the divider check.
                    uiState.value.libraries.forEachIndexed { index, library ->
                        SettingsItem(
                            title = library.name,
                            subtitle = "Apache 2.0",
                            onClick = remember(onLibraryClick, library) { ItemActionLambda(onLibraryClick, library, 28) },
                            showChevron = false,
                            trailing = DimensContentLambda(config as ScenaDimens, 7),
                            // The last entry has no divider below it
                            showDivider = index != uiState.value.libraries.lastIndex
                        )
                    }
                }
}
