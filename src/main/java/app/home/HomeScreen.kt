/*
 * Draws the home tab from the state that HomeViewModel publishes. The offline banner sits above a
 * pull-to-refresh area, which holds either a full-screen error or the list built by
 * PullToRefreshContent with homeHeader's items on top. User actions become events passed to
 * viewModel.onEvent: hero page changes, row retries and the remove confirmation. Navigation goes
 * out through onNavigate, and a row's "more" is turned into a route by sectionRoute. A
 * confirmation dialog is drawn over everything while the state holds an entry waiting for removal.
 */
package app.home

import app.settings3.LocalAppearanceSettings
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import animation.ContinueWatchingCardItem
import app.components.SectionHeader
import app.components.SelectableChip
import app.data.ImageUrls
import app.theme.LocalDimens
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.domain.model.WatchlistItem
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import components.FullPageLoader
import components.ImageType
import components.MediaCard
import components.PosterImage
import kotlinx.coroutines.delay

/**
 * The home tab: greeting, trending hero with its My-list toggle, continue-watching and watchlist
 * strips, the category and genre rows (pull to refresh, retry per row, "more" opens the row's
 * list) and the offline banner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showHomeScreen(
    onMediaClick: (Media) -> Unit,
    onHeroClick: (Media) -> Unit,
    onPlay: (WatchProgress) -> Unit,
    onNavigate: (ScenaRoute) -> Unit,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle, so state updates stop while the screen is below the
    // started state.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val dimens = LocalDimens.current
    val listState = rememberLazyListState()
    // The snapshot for this composition; the click lambdas below capture it rather than reading
    // the state later.
    val current = state.value
    Column(Modifier.fillMaxSize()) {
        // The banner animates in and out as isOffline changes. AnimatedVisibility also supplies
        // the scope that StatusMessageContent's invoke takes.
        AnimatedVisibility(current.isOffline) { StatusMessageContent(StateSetterAction(viewModel, 0) as () -> Unit, dimens).invoke(this) }
        PullToRefreshBox(current.isRefreshing, StateSetterAction(viewModel, 0) as () -> Unit, Modifier.fillMaxSize()) {
            // The error replaces the list only when nothing has loaded at all. With any content
            // present, a fatal error leaves the list on screen.
            if (!current.hasAnyContent && current.fatalError != null) {
                FatalBanner(StatusMessageContent(dimens, StateSetterAction(viewModel, 1) as () -> Unit))
            } else {
                // "More" looks up the first section of the clicked kind in this snapshot. A genre
                // chip always opens the movie browse list of that genre.
                PullToRefreshContent(
                    dimens, listState, state, viewModel, onMediaClick,
                    onMoreClick = { kind -> onNavigate(sectionRoute(current.sections.first { it.kind == kind })) },
                    onGenreClick = { genre -> onNavigate(ScenaRoute.GenreBrowse(genre.id, genre.name, MediaType.MOVIE.apiValue)) },
                    onRetry = { kind -> viewModel.onEvent(RetrySectionRequest(kind)) },
                    onHeaderClick = { page -> viewModel.onEvent(HeroPageChanged(page)) },
                    header = homeHeader(current, viewModel, onMediaClick, onHeroClick, onPlay, onNavigate),
                ).invoke(this)
            }
        }
    }
    // Tapping outside or pressing back sends the same cancel event as the dismiss button.
    val pending = current.pendingRemoval
    if (pending != null) {
        AlertDialog(
            onDismissRequest = { viewModel.onEvent(CancelPendingRemoval) },
            title = { Text(stringResource(R.string.home_remove_title)) },
            text = { Text(pending.title) },
            confirmButton = { TextButton(onClick = { viewModel.onEvent(ConfirmRemoveProgress) }) { Text(stringResource(R.string.home_remove_confirm)) } },
            dismissButton = { TextButton(onClick = { viewModel.onEvent(CancelPendingRemoval) }) { Text(stringResource(R.string.browse_cancel)) } },
        )
    }
}

/** How long a hero slide stays before the pager moves on, when the appearance setting allows it. */
internal const val HERO_AUTO_SCROLL_MS = 6_000L

/** The banner shown when nothing at all could be loaded, centred. */
@Composable
private fun FatalBanner(content: StatusMessageContent) {
    // The visibility is fixed at true; AnimatedVisibility is used here for the scope that the
    // content's invoke needs.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { AnimatedVisibility(true) { content.invoke(this) } }
}

/** The list a row's "more" opens: its category list, or the genre browse list of a genre row. */
internal fun sectionRoute(section: HomeSection): ScenaRoute = when (section.kind) {
    // Each fixed category maps to one route, and every other kind goes to the genre branch below.
    SectionKind.TRENDING -> ScenaRoute.Trending("all")
    SectionKind.POPULAR_MOVIES -> ScenaRoute.Popular("movie")
    SectionKind.POPULAR_SHOWS -> ScenaRoute.Popular("tv")
    SectionKind.TOP_RATED -> ScenaRoute.TopRated("movie")
    SectionKind.NEW_RELEASES -> ScenaRoute.NowPlaying
    SectionKind.UPCOMING -> ScenaRoute.Upcoming
    // In the genre branch, a missing genreId becomes 0 and the title is made from the kind's name:
    // SCI_FI gives "sci_fi", then "Sci_fi".
    SectionKind.AIRING_TODAY -> ScenaRoute.Category("airing_today", "tv", "")
    else -> ScenaRoute.GenreBrowse(section.genreId ?: 0, section.kind.name.lowercase().replaceFirstChar { it.uppercase() }, section.genreMediaType.apiValue)
}

/**
 * Returns a builder made from one state snapshot, so the list's header items are rebuilt with each
 * new state.
 */
private fun homeHeader(
    state: HomeUiState,
    viewModel: HomeViewModel,
    onMediaClick: (Media) -> Unit,
    onHeroClick: (Media) -> Unit,
    onPlay: (WatchProgress) -> Unit,
    onNavigate: (ScenaRoute) -> Unit,
): LazyListScope.() -> Unit = {
    item {
        // The name is added to the greeting only when displayName has something besides blanks.
        val greeting = stringResource(state.greetingRes)
        Text(
            if (state.displayName.isBlank()) greeting else stringResource(R.string.home_greeting_name, greeting, state.displayName),
            Modifier.padding(16.dp),
            style = MaterialTheme.typography.headlineSmall,
        )
    }
    if (state.hero.isNotEmpty()) {
        item {
            // state.heroPage sets only the starting page. The page count is read through the
            // lambda, so it follows the number of hero slides.
            val pager = rememberPagerState(state.heroPage) { state.hero.size }
            // Keyed on the pager, so one collector runs per pager. snapshotFlow emits the first
            // value and then only changes, and each emitted page is sent as HeroPageChanged.
            LaunchedEffect(pager) { snapshotFlow(StateProviderAction(pager, 0) as () -> Int).collect { viewModel.onEvent(HeroPageChanged(it)) } }
            // Turning the setting off removes the effect from composition, which cancels the loop.
            if (state.heroAutoScroll) {
                // Keyed on the slide count, so the loop restarts, with a fresh delay, when the
                // count changes.
                LaunchedEffect(pager, state.hero.size) {
                    while (true) {
                        delay(HERO_AUTO_SCROLL_MS)
                        // The page wraps around: with 5 slides, page 4 moves to (4 + 1) % 5 = 0.
                        // Pages turned this way are reported by the collector above as well.
                        pager.animateScrollToPage((pager.currentPage + 1) % state.hero.size)
                    }
                }
            }
            // A tap on a slide goes to onHeroClick, and the list button's action goes through
            // viewModel.onEvent.
            HorizontalPager(pager, contentPadding = PaddingValues(horizontal = 16.dp), pageSpacing = 8.dp) { page ->
                showHeroBanner(state.hero[page], MediaEmitAction(onHeroClick, state.hero[page], 0) as () -> Unit, MediaEmitAction(viewModel::onEvent, state.hero[page], 2) as () -> Unit)
            }
        }
    } else if (state.heroLoading) {
        // When there are no slides and nothing is loading, no hero item is added at all.
        item { FullPageLoader(Modifier.padding(32.dp)) }
    }
    if (state.continueWatching.isNotEmpty()) {
        item {
            SectionHeader(stringResource(R.string.continue_watching_title))
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(state.continueWatching.size, key = { state.continueWatching[it].key }) { index ->
                    ContinueWatchingCardItem(state.continueWatching, onPlay, viewModel, index)
                }
            }
        }
    }
    if (state.watchlistPreview.isNotEmpty()) {
        item {
            // "More" opens the full watchlist through onNavigate.
            SectionHeader(stringResource(R.string.footer_my_list), { NavigateToWatchlistAction(onNavigate).invoke() }, actionLabel = stringResource(R.string.home_more))
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The key pairs the media type with the id, so a movie and a show with the same id
                // get different keys.
                items(state.watchlistPreview, key = { "${it.mediaType}_${it.id}" }) { item: WatchlistItem ->
                    MediaCard(item.toMedia(), onMediaClick, Modifier.width(110.dp), showTitle = state.showTitles, showRating = state.showRatings)
                }
            }
        }
    }
}

/** One hero slide: backdrop, title, genres, and the My-list toggle. */
@Composable
fun showHeroBanner(item: HeroItem, onClick: () -> Unit, onToggleWatchlist: () -> Unit) {
    // The whole slide takes taps, and the list button inside handles its own taps.
    Box(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        PosterImage(ImageUrls.buildW780Url(item.media.backdropPath), item.media.title, Modifier.fillMaxWidth(), ImageType.BACKDROP)
        Column(Modifier.align(Alignment.BottomStart).padding(12.dp)) {
            Text(item.media.title, style = MaterialTheme.typography.titleLarge)
            // Genres appear only when the appearance setting allows them and there is at least
            // one, joined with " · ".
            if (LocalAppearanceSettings.current.showGenres && item.genreNames.isNotEmpty()) Text(item.genreNames.joinToString(" · "), style = MaterialTheme.typography.bodySmall)
            OutlinedButton(onClick = onToggleWatchlist) {
                Text(stringResource(if (item.inWatchlist) R.string.home_in_my_list else R.string.home_my_list))
            }
        }
    }
}

/** A category row: header with "more", then its titles (a spinner while the first load runs). */
@Composable
fun showMediaSection(
    section: HomeSection,
    showTitles: Boolean,
    showRatings: Boolean,
    onItemClick: (Media) -> Unit,
    onMoreClick: () -> Unit,
) {
    SectionHeader(stringResource(section.kind.titleRes), onMoreClick, actionLabel = stringResource(R.string.home_more))
    // The spinner covers only the first load. During a refresh of a row that already has titles,
    // those titles stay on screen.
    if (section.loading && section.items.isEmpty()) {
        FullPageLoader(Modifier.padding(16.dp))
    } else {
        // Large posters and backdrops get 140 dp cards; all other styles get 110 dp.
        val wide = section.style == CardVariant.POSTER_LARGE || section.style == CardVariant.BACKDROP
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The rank is the title's 1-based position found by indexOf, so the third title shows
            // 3. Ranks are drawn only for the ranked poster style.
            items(section.items, key = { "${it.mediaType}_${it.id}" }) { media ->
                MediaCard(
                    media, onItemClick, Modifier.width(if (wide) 140.dp else 110.dp),
                    showTitle = showTitles, showRating = showRatings,
                    rank = section.items.indexOf(media) + 1, showRank = section.style == CardVariant.POSTER_RANKED,
                )
            }
        }
    }
}

/** Header of a row whose load failed, with a retry action. */
@Composable
fun showSectionHeader(title: String, onRetry: () -> Unit) {
    // The retry action takes the place where a row's "more" action would go.
    SectionHeader(title, onRetry, actionLabel = stringResource(R.string.retry))
}

/** The genre strip: one chip per genre, which opens that genre's list. */
@Composable
fun showMediaRow(
    title: String,
    items: List<Genre>,
    onItemClick: (Media) -> Unit,
    onGenreClick: (Genre) -> Unit,
    showRatings: Boolean,
    showTitles: Boolean,
) {
    SectionHeader(title)
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Every chip is drawn unselected, and each is keyed by its genre id.
        items(items, key = { it.id }) { genre -> SelectableChip(genre.name, false, { onGenreClick(genre) }) }
    }
}
