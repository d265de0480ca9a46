package app.profile

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.LocalMovies
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Nightlight
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Theaters
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.theme.LocalDimens
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ActionSettingRow
import app.settings.SettingsHeader
import app.settings.SettingsScaffold
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.presentation.navigation.ScenaRoute

/** The Profile route: name and avatar, stats, recent history, favourite genres (a genre opens Genre browse). */
@Composable
fun ProfileScreen(
    onBack: () -> Unit,
    onNavigate: (ScenaRoute) -> Unit,
    onPlay: (WatchProgress) -> Unit,
    onGenre: (Int, String, String) -> Unit,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    val uiState = viewModel.state.collectAsState()
    val state by uiState
    val snackbarHostState = remember { SnackbarHostState() }
    val savedText = stringResource(R.string.profile_saved)
    LaunchedEffect(state.saved) { AutoRefreshCoroutine(snackbarHostState, savedText, viewModel, uiState).run() }
    ProfileContent(state, snackbarHostState, onBack, onNavigate, onPlay, onGenre, viewModel::onEvent, uiState, viewModel)
}

@Composable
fun ProfileContent(
    state: ProfileUiState,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    onNavigate: (ScenaRoute) -> Unit,
    onPlay: (WatchProgress) -> Unit,
    onGenre: (Int, String, String) -> Unit,
    onEvent: (ProfileAction) -> Unit,
    uiState: State<ProfileUiState>,
    viewModel: ProfileViewModel,
) {
    val dimens = LocalDimens.current
    SettingsScaffold(stringResource(R.string.settings_profile), onBack, snackbarHostState) {
        item { ProfileHeaderItem(state.profile.displayName.ifBlank { stringResource(2131755870) }, uiState, viewModel, dimens) }
        item { ProfileStats(dimens, uiState) }
        if (state.recentlyWatched.isNotEmpty()) {
            item { ActionSettingRow(stringResource(R.string.profile_recently_watched), onClick = { onNavigate(ScenaRoute.ContinueWatching) }) }
            for (progress in state.recentlyWatched) {
                item { ActionSettingRow(progress.title, progress.subtitle.ifBlank { null }, onClick = { onPlay(progress) }) }
            }
        }
        item {
            SettingsHeader(stringResource(R.string.profile_favorite_genres))
            for (genres in listOf(state.movieGenres, state.tvGenres)) {
                Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (genre in genres) {
                        FilterChip(
                            selected = genre.id in state.profile.favoriteGenreIds,
                            onClick = { onEvent(ToggleFavoriteGenre(genre.id)) },
                            label = { Text(genre.name) },
                        )
                    }
                }
            }
        }
        for (genre in state.favoriteGenres) {
            val type = if (state.movieGenres.any { it.id == genre.id }) MediaType.MOVIE else MediaType.TV
            item { ActionSettingRow(genre.name, onClick = { onGenre(genre.id, genre.name, type.apiValue) }) }
        }
    }
    if (state.isEditing) {
        GenreRow(
            genreName = state.draftName,
            iconIndex = state.draftAvatar,
            onPrev = { onEvent(DraftNameChanged(it)) },
            onNext = { onEvent(DraftAvatarChanged(it)) },
            onPrevClick = { onEvent(SaveProfile) },
            onNextClick = { onEvent(CancelEditProfile) },
        )
    }
}
