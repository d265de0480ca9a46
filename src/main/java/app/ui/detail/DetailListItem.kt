/*
 * Builds detail, profile, library, home and offline sections as composables that run inside a lazy
 * list item, each reading a screen's UI state through a Compose State and spacing it with
 * ScenaDimens values. Data flows one way: each function reads state.value during composition and
 * sends user actions back as view-model calls or caller-supplied lambdas, writing no state itself
 * except the library sort-menu flag. Several sections stack a SectionHeader, horizontal LazyRows
 * filled by item-builder extensions, and Spacers that set the vertical rhythm. Reading state.value
 * in composition means each section recomposes whenever its state changes.
 */
package app.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ViewList
import androidx.compose.material.icons.outlined.GridView
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.ScenaDimens
import app.theme.ScenaShapes
import app.theme.ScenaTheme
import app.theme.AppTextStyles
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.CollectionSummary
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.MovieDetail
import com.fentenex.cinema.domain.model.PersonDetail
import com.fentenex.cinema.domain.model.TvDetail
import com.fentenex.cinema.domain.model.UserSettings
import com.fentenex.cinema.domain.model.Video
import com.fentenex.cinema.domain.model.WatchlistSort
import app.data.MediaFormats
import app.data.ImageUrls
import app.common.BiographySection
import app.common.EpisodeUiState
import app.common.PersonFacts
import app.common.mediaItems
import app.profile.ProfileUiState
import app.profile.ProfileViewModel
import app.profile.ProfileHeaderItem
import app.profile.avatarIcons
import app.profile.offlineItems
import app.profile.recentlyViewedItems
import app.cinema.state.LibraryUiState
import app.cinema.state.LibraryViewModel
import app.library.libraryFilterChips
import app.home.HomeContent
import app.home.HomeUiState
import app.home.HomeViewModel
import app.tvdetail.TvDetailUiState
import app.tvdetail.TvDetailViewModel
import app.tvdetail.episodeCards
import app.tvdetail.episodeFilterChips
import app.tvdetail.seasonChips
import actordetail.ActorDetailUiState
import actordetail.ActorDetailViewModel
import app.actordetail.CrewDetailUiState
import app.actordetail.CrewDetailViewModel
import offline.OfflineUiState
import app.image.ScenaImage
import app.data.ImageSize
import app.ui.components.SectionHeader
import app.ui.components.SettingsSection
import app.ui.components.VideosSection

// PlaybackSettingsItem, DisplaySettingsItem and AboutSettingsItem stand in SettingsItems.kt (built).

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun LazyItemScope.FavoriteGenresItem(
    state: State<ProfileUiState>,
    viewModel: ProfileViewModel,
    onMediaClick: (Int, Boolean, String) -> Unit,
    dimens: ScenaDimens,
) {
    // Lists the merged movie and TV genres as wrapping chips, then an optional recently-viewed
    // row. FlowRow is why the function opts into ExperimentalLayoutApi.
    SectionHeader(
        title = stringResource(R.string.profile_favorite_genres),
        subtitle = stringResource(R.string.profile_favorite_genres_hint),
    )
    // Movie and TV genres share ids, so duplicates are dropped before sorting
    val genres = (state.value.movieGenres + state.value.tvGenres)
        .distinctBy { it.id }
        .sortedWith(compareBy<Genre> { it.name })
    // FlowRow wraps chips onto further lines instead of scrolling, so every genre stays visible
    // without a horizontal gesture.
    FlowRow(
        modifier = Modifier.padding(horizontal = dimens.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
        verticalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
    ) {
        // The full State is passed rather than a snapshot, so the chip builder reads the current
        // selection itself.
        FavoriteGenreChips(genres, viewModel, state)
    }
    // The recently-viewed row and its leading large spacer appear only when there is history. The
    // closing section spacer below is always added, so the gap to the next item stays constant.
    if (state.value.recentlyViewed.isNotEmpty()) {
        Spacer(Modifier.height(dimens.spacingLarge))
        LazyRow(
            contentPadding = PaddingValues(horizontal = dimens.screenPadding),
            horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
        ) {
            recentlyViewedItems(state.value, onMediaClick, dimens)
        }
    }
    Spacer(Modifier.height(dimens.sectionSpacing))
}

/**
 * Shows the episode's videos and forwards a tap to onPlayVideo with the tapped video, the episode,
 * the whole list and the tapped video's position in it.
 */
@Composable
internal fun LazyItemScope.EpisodeVideosItem(
    state: State<EpisodeUiState>,
    episode: Episode,
    onPlayVideo: (Video, Episode, List<Video>, Int) -> Unit,
    dimens: ScenaDimens,
) {
    // A missing episodeDetail is treated like an empty video list, so the section is simply
    // skipped.
    val videos = state.value.episodeDetail?.videos ?: emptyList()
    // The section is only shown when at least one video is hosted on YouTube
    if (videos.isNotEmpty() && videos.any { it.isYoutube }) {
        Spacer(Modifier.height(dimens.sectionSpacing))
        // The click handler reads the video list again from state.value, so the index refers to
        // the list current at tap time; indexOf returns the first equal entry, or -1 if the video
        // is no longer present.
        VideosSection(
            title = stringResource(R.string.detail_videos),
            videos = videos,
            onVideoClick = { video ->
                val playable = state.value.episodeDetail?.videos.orEmpty()
                onPlayVideo(video, episode, playable, playable.indexOf(video))
            },
        )
    }
}

// ActorBiographyItem stands in app/actordetail/ActorBiography.kt and CrewBiographyItem in
// person/CrewBiographyItem.kt (built).

@Composable
internal fun LazyItemScope.TvEpisodesItem(
    tv: TvDetail,
    state: State<TvDetailUiState>,
    viewModel: TvDetailViewModel,
    dimens: ScenaDimens,
) {
    // Lays out season chips, an episode search field, episode filter chips and episode cards, in
    // that order, under a header summarising counts.
    Spacer(Modifier.height(dimens.sectionSpacing))
    val title = stringResource(R.string.detail_seasons_episodes)
    val seasons = stringResource(R.string.detail_season_count, tv.numberOfSeasons)
    val episodes = stringResource(R.string.detail_episode_count, tv.numberOfEpisodes)
    // Both counts are formatted strings joined by two spaces; with 3 seasons and 24 episodes the
    // subtitle reads the season text, two spaces, then the episode text.
    SectionHeader(title = title, subtitle = seasons + "  " + episodes)
    Spacer(Modifier.height(dimens.headerSpacing))
    LazyRow(
        contentPadding = PaddingValues(horizontal = dimens.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
    ) {
        seasonChips(tv, viewModel, state.value)
    }
    Spacer(Modifier.height(dimens.spacingMedium))
    // The field is controlled: it shows only state.value.episodeQuery, and each keystroke goes to
    // onEpisodeQueryChange, so the typed text appears only once the view model stores it in the
    // state.
    OutlinedTextField(
        value = state.value.episodeQuery,
        onValueChange = { viewModel.onEpisodeQueryChange(it) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.screenPadding),
        placeholder = { Text(stringResource(R.string.tv_search_episodes)) },
        leadingIcon = { Icon(Icons.Outlined.Search, contentDescription = null) },
        singleLine = true,
        shape = RoundedCornerShape(dimens.spacingMedium),
    )
    Spacer(Modifier.height(dimens.spacingSmall))
    // Filter chips and episode cards each get the same state snapshot, so both reflect the same
    // query and season on any one recomposition.
    LazyRow(
        contentPadding = PaddingValues(horizontal = dimens.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
    ) {
        episodeFilterChips(viewModel, state.value)
    }
    Spacer(Modifier.height(dimens.spacingSmall))
    LazyRow(
        contentPadding = PaddingValues(horizontal = dimens.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
    ) {
        episodeCards(viewModel, state.value)
    }
    Spacer(Modifier.height(dimens.spacingMedium))
}

@Composable
internal fun LazyItemScope.HomeContentItem(
    state: State<HomeUiState>,
    viewModel: HomeViewModel,
    onMovieClick: (Int) -> Unit,
    onTvClick: (Int) -> Unit,
) {
    // The view model's onEvent is passed as a function reference, so HomeContent reports every
    // user event through that single entry point.
    HomeContent(state.value, viewModel::onEvent, onMovieClick, onTvClick)
}

/**
 * Shows library filter chips with a layout toggle, then the current sort with buttons to open the
 * sort menu and to reverse the order.
 */
@Composable
internal fun LazyItemScope.LibraryHeaderItem(
    state: State<LibraryUiState>,
    showSortMenu: MutableState<Boolean>,
    viewModel: LibraryViewModel,
    dimens: ScenaDimens,
) {
    Column(modifier = Modifier.padding(horizontal = dimens.screenPadding)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the chip row only the width left after the icon, so the toggle icon
            // is never pushed off screen by many chips.
            LazyRow(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
            ) {
                // This builder receives the State wrapper instead of state.value, unlike the
                // episode builders above.
                libraryFilterChips(viewModel, state)
            }
            // The icon and its description name the layout a tap switches to: in grid mode it
            // shows the list icon and list label, otherwise the grid ones.
            Icon(
                imageVector = if (state.value.isGridLayout) {
                    Icons.AutoMirrored.Outlined.ViewList
                } else {
                    // Modifier order matters below: clip first gives the tap ripple a circular
                    // bound, and padding after clickable makes the padded area part of the touch
                    // target.
                    Icons.Outlined.GridView
                },
                contentDescription = stringResource(
                    if (state.value.isGridLayout) R.string.library_view_list else R.string.library_view_grid,
                ),
                modifier = Modifier
                    .clip(ScenaShapes.circle)
                    .clickable { viewModel.toggleLayout() }
                    .padding(dimens.spacingSmall),
                tint = MaterialTheme.colorScheme.onBackground,
            )
        }
        Spacer(Modifier.height(dimens.spacingSmall))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val sortLabel = stringResource(R.string.library_sort_by)
            // This when is an expression over WatchlistSort with no else branch, so it must cover
            // every constant; adding a sort value will not compile until a string is mapped here.
            val sortName = when (state.value.sort) {
                WatchlistSort.ADDED -> R.string.watchlist_sort_added
                WatchlistSort.TITLE -> R.string.watchlist_sort_title
                WatchlistSort.RATING -> R.string.watchlist_sort_rating
                WatchlistSort.RELEASE -> R.string.watchlist_sort_release
            }
            // The label reads as the sort prefix, a colon and space, then the sort name, and
            // weight(1f) pushes both buttons to the row's end.
            Text(
                text = sortLabel + ": " + stringResource(sortName),
                modifier = Modifier.weight(1f),
                color = ScenaTheme.extendedColors.textSecondary,
                style = MaterialTheme.typography.labelMedium,
            )
            // Only raises the caller-owned flag; showing the menu and resetting the flag happen
            // wherever that MutableState is read.
            TextButton(onClick = { showSortMenu.value = true }) {
                Text(stringResource(R.string.library_change_sort))
            }
            // Flips the order without changing the sort key, so the label above keeps the same
            // name.
            TextButton(onClick = { viewModel.toggleSortDirection() }) {
                Text(stringResource(R.string.library_reverse_order))
            }
        }
    }
    Spacer(Modifier.height(dimens.spacingMedium))
}

/**
 * Shows the offline section with storage used in the subtitle, a see-all action on the header and
 * a row of saved items.
 */
@Composable
internal fun LazyItemScope.OfflineItemsSection(
    state: State<OfflineUiState>,
    onSeeAllClick: () -> Unit,
    onItemClick: (Int) -> Unit,
    dimens: ScenaDimens,
) {
    // The used size comes from storageUsedBytes through MediaFormats.formatFileSize and fills the
    // single placeholder of the offline_storage_used string.
    SectionHeader(
        title = stringResource(R.string.offline_title),
        subtitle = stringResource(
            R.string.offline_storage_used,
            MediaFormats.formatFileSize(state.value.storageUsedBytes),
        ),
        onAction = onSeeAllClick,
    )
    // Items here are spaced with spacingMedium, wider than the spacingSmall used by the other rows
    // in this file.
    LazyRow(
        contentPadding = PaddingValues(horizontal = dimens.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingMedium),
    ) {
        // Like the library chips, the item builder takes the State wrapper, and each item tap
        // reports an Int through onItemClick.
        offlineItems(state, onItemClick)
    }
    Spacer(Modifier.height(dimens.sectionSpacing))
}

// MediaRowSection stands in app/tvdetail/MediaRowSection.kt (built).
