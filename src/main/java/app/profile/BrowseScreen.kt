/*
 * Renders the profile screen: a back-arrow top bar over a lazy list of a header, stats, an
 * optional recently-watched section, a favorite-genres row and two genre sections, plus an edit
 * dialog and a save snackbar. ProfileViewModel.state is collected once as a Compose State, and
 * that State object is handed to the helper builders so they read it themselves. User input goes
 * back as ProfileAction events through viewModel.onEvent. The dialog appears only while isEditing
 * is true, and the snackbar is driven by the saved flag.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalMovies
import androidx.compose.material.icons.filled.Nightlight
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Theaters
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.derivedStateOf
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import app.ui.components.SectionTitle as SectionHeading
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.text.font.FontWeight
import app.components.BackTopBar as SettingsComposable
import app.theme.ScenaShapes
import app.theme.AppTextStyles
import app.theme.LocalDimens
import app.theme.LocalScenaExtendedColors as LocalExtendedColors

/**
 * Eight icons in fixed order; they can only be picked by position, so valid indices run 0 to 7 and
 * reordering changes which icon an index shows.
 */
val genreIcons: List<ImageVector> = listOf(
    Icons.Filled.Person,
    Icons.Filled.Face,
    Icons.Filled.Theaters,
    Icons.Filled.Movie,
    Icons.Filled.Videocam,
    Icons.Filled.LocalMovies,
    Icons.Filled.Nightlight,
    Icons.Filled.Star,
)

/**
 * Profile edit dialog: the confirm button calls onPrevClick, and both Cancel and dismissal call
 * onNextClick.
 */
@Composable
fun GenreRow(
    genreName: String,
    iconIndex: Int,
    onPrev: (String) -> Unit,
    onNext: (Int) -> Unit,
    onPrevClick: () -> Unit,
    onNextClick: () -> Unit,
) {
    val dimens = LocalDimens.current
    val extendedColors = LocalExtendedColors.current
    // Tapping outside or pressing back goes through onDismissRequest, so it behaves exactly like
    // Cancel.
    AlertDialog(
        onDismissRequest = onNextClick,
        confirmButton = {
            TextButton(onClick = onPrevClick) {
                // Platform android.R strings give OK and Cancel labels in the device language
                // without app resources.
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onNextClick) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = {
            Icon(imageVector = Icons.Filled.Person, contentDescription = null)
        },
        text = { ProfileHeaderContent(genreName, onPrev, dimens, iconIndex, onNext)() },
        shape = ScenaShapes.large,
        containerColor = extendedColors.cardBackground,
    )
}

/**
 * The default hiltViewModel() call resolves the view model from the current navigation or activity
 * owner, so callers normally leave it out.
 */
@Composable
fun BrowseContent(
    onBack: () -> Unit,
    onNavigate: (ScenaRoute) -> Unit,
    onContinueWatching: (WatchProgress) -> Unit,
    onGenreClick: (Int, String, String) -> Unit,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    // Kept as a State object rather than only a delegated value, because helpers and
    // derivedStateOf below need the State itself to read it lazily.
    val state = viewModel.state.collectAsState()
    val uiState by state
    val dimens = LocalDimens.current
    // remember keeps one host across recompositions so a showing snackbar isn't lost.
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine.
    val message = stringResource(R.string.profile_saved)
    // Keyed on the saved flag, so the effect restarts only when it changes; AutoRefreshCoroutine
    // clears it after the message, so the next save shows it again.
    LaunchedEffect(uiState.saved) {
        // Only an explicit true shows the message; any other value leaves the effect idle.
        if (uiState.saved == true) {
            AutoRefreshCoroutine(snackbarHostState, message, viewModel, state).run()
        }
    }
    // The dialog stays in composition as long as isEditing is true, so closing it depends on the
    // view model changing that flag after the events below.
    if (uiState.isEditing) {
        GenreRow(
            genreName = uiState.draftName,
            iconIndex = uiState.draftAvatar,
            onPrev = { viewModel.onEvent(DraftNameChanged(it)) },
            onNext = { viewModel.onEvent(DraftAvatarChanged(it)) },
            onPrevClick = { viewModel.onEvent(SaveProfile) },
            onNextClick = EventDispatchLambda(viewModel, 2),
        )
    }
    // derivedStateOf makes readers of recent recompose only when recentlyWatched changes, not on
    // every state emission; keying remember on state rebuilds it if a new State object arrives.
    val recent = remember(state) { derivedStateOf { state.value.recentlyWatched } }
    // A blank name, such as an empty string or "   ", falls back to the default name resource.
    val greeting = uiState.profile.displayName.ifBlank { stringResource(R.string.profile_default_name) }
    // A Box lets the SnackbarHost overlay the column at the bottom instead of taking a slot in it.
    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            SettingsComposable(
                title = stringResource(R.string.settings_profile),
                onBack = onBack,
                actions = {},
            )
            LazyColumn(
                contentPadding = PaddingValues(top = dimens.screenPadding, bottom = dimens.bottomPadding),
            ) {
                // Each item passes the shared State so the helper reads the latest values when it
                // composes.
                item { ProfileHeaderItem(greeting, state, viewModel, dimens) }
                item { StatsListItems(0, dimens, state)(this) }
                // When recentlyWatched is empty the whole section, including its navigation entry
                // to ContinueWatching, is left out.
                if (uiState.recentlyWatched.isNotEmpty()) {
                    item { ActionSectionContent({ onNavigate(ScenaRoute.ContinueWatching) }, dimens, recent, { onContinueWatching(it as WatchProgress) })(this) }
                }
                // SectionHeading is the aliased app.ui.components.SectionTitle, not the
                // SectionTitle declared in this file.
                item { SectionHeading(stringResource(R.string.profile_favorite_genres)) }
                item {
                    LazyRow(contentPadding = PaddingValues(horizontal = dimens.screenPadding), horizontalArrangement = Arrangement.spacedBy(dimens.spacingSm)) {
                        // One row item per favorite genre; the item index is passed to the
                        // renderer together with the item scope.
                        items(uiState.favoriteGenres.size) { ContentRowRenderer(uiState.favoriteGenres, onGenreClick, dimens, state, 0)(this, it) }
                    }
                }
                item {
                    // A vertically scrolling grid inside a LazyColumn must have a bounded height,
                    // so heightIn(max) caps it; Adaptive fits as many columns as allow each cell
                    // at least posterWidth.
                    LazyVerticalGrid(GridCells.Adaptive(dimens.posterWidth), Modifier.heightIn(max = dimens.detailBackdropHeight), contentPadding = PaddingValues(horizontal = dimens.screenPadding)) {
                        // Tapping a genre here toggles its favorite status by id, the same event
                        // the row below sends.
                        ListSectionBuilder(2, state, { genre: Genre -> viewModel.onEvent(ToggleFavoriteGenre(genre.id)) })(this)
                    }
                }
                item {
                    LazyRow(contentPadding = PaddingValues(horizontal = dimens.screenPadding), horizontalArrangement = Arrangement.spacedBy(dimens.spacingSm)) {
                        ListSectionBuilder(3, state, { genre: Genre -> viewModel.onEvent(ToggleFavoriteGenre(genre.id)) })(this)
                    }
                }
            }
        }
        // Declared after the Column inside the Box so it is drawn on top of the list.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
}

/**
 * Centered card with a one-line title over an uppercased one-line subtitle; modifier has no
 * default, so callers must pass one.
 */
@Composable
fun SectionTitle(
    title: String,
    sectionSubtitle: String,
    modifier: Modifier,
) {
    val dimens = LocalDimens.current
    Column(
        modifier = modifier
            .clip(ScenaShapes.card)
            .background(LocalExtendedColors.current.cardBackground)
            .padding(horizontal = dimens.screenPadding, vertical = dimens.spacingSm),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Long titles are cut to one line with an ellipsis rather than wrapping and growing the
        // card.
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.SemiBold),
        )
        Spacer(modifier = Modifier.height(dimens.spacingXs))
        // Kotlin's uppercase() uses locale-invariant rules, so the subtitle casing does not change
        // with the device language.
        Text(
            text = sectionSubtitle.uppercase(),
            color = LocalExtendedColors.current.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTextStyles.caption,
        )
    }
}
