/*
 * Renders one element of a list or navigation host, picking one of many card, row and chip layouts
 * by the integer kind tag. The three untyped fields carry what each layout needs: items is mostly
 * the backing list indexed by key, handler a click callback or view model, and state a dimensions
 * object, observed UI state or view model. The invoke operator switches on kind, casts scope and
 * key, and hands off to a private renderer that casts the fields back to the types that kind
 * expects. Callers must pair each kind with matching field types, because nothing is checked until
 * composition, when a wrong type throws at the cast.
 */
package animation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.LocalOwnersProvider
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.SearchFilter
import com.fentenex.cinema.domain.model.Video
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.domain.model.WatchlistFilter
import com.fentenex.cinema.domain.model.WatchlistItem
import app.auth.AuthTab
import app.auth.AuthUiState
import app.auth.AuthViewModel
import app.browse.GenreTile
import app.browse.GenreTileCard
import app.chips.ButtonsChip
import app.cinema.state.LibraryUiState
import app.cinema.state.LibraryViewModel
import app.cinema.state.WatchlistViewModel
import app.common.MediaItemCard
import app.common.WatchProgressCard
import app.data.ImageUrls
import app.data.MediaFormats
import app.downloads.DownloadItemRow
import app.downloads.DownloadsViewModel
import app.home.HomeViewModel
import app.icons.VideoIcons
import app.image.RemoteImage
import app.movies.ui.MovieGenre
import app.movies.ui.MoviesUiState
import app.movies.ui.MoviesViewModel
import app.search2.SearchUiState
import app.search2.SearchViewModel
import app.shows.ui.ShowGenre
import ui.shows.ShowsUiState
import ui.shows.ShowsViewModel
import app.theme.AppTextStyles
import app.theme.LocalScenaExtendedColors
import app.theme.ScenaDimens
import app.theme.ScenaShapes
import app.watchlist.WatchlistItemCard

/**
 * Fields are typed Any so one class can serve every layout; the types each field must hold depend
 * only on kind, as read by the renderer for that kind.
 */
class ListItemContent(
    val items: Any,
    val handler: Any,
    val state: Any,
    val kind: Int,
) {

    /**
     * Video-card form: it reorders its arguments into items = list, handler = onVideoClick and
     * state = dimens, and fixes kind at 5 so invoke routes to renderVideoCard.
     */
    constructor(list: ArrayList<Video>, dimens: ScenaDimens, onVideoClick: (Video) -> Unit) :
        this(list, onVideoClick, dimens, 5)

    @Composable
    operator fun invoke(scope: Any, key: Any) {
        // Kinds 0 through 12 each map to one renderer, and any other value, negatives included,
        // falls to SearchFilterChip with the raw fields and index. Only kind 3 reads scope and a
        // non-Int key; every other branch casts key to Int.
        when (kind) {
            0 -> renderMediaCard(key as Int)
            1 -> renderShowGenreChip(key as Int)
            2 -> renderProgressCard(key as Int)
            3 -> renderNavEntry(scope as AnimatedContentScope, key as NavBackStackEntry)
            4 -> renderGenreTile(key as Int)
            5 -> renderVideoCard(key as Int)
            6 -> renderTabChip(key as Int)
            7 -> renderDownloadCard(key as Int)
            8 -> renderDownloadRow(key as Int)
            9 -> renderContinueWatchingCard(key as Int)
            10 -> renderFilterChip(key as Int)
            11 -> renderWatchlistItem(key as Int)
            12 -> renderMovieGenreChip(key as Int)
            else -> SearchFilterChip(items, handler, state, key as Int)
        }
    }

    @Composable
    private fun renderWatchlistItem(index: Int) {
        // Expects items as a List of WatchlistItem, handler as the play callback and state as a
        // WatchlistViewModel; index must be within the list bounds.
        val item = (items as List<WatchlistItem>)[index]
        val onPlay = handler as (WatchlistItem) -> Unit
        // Keying remember on both callback and item rebuilds the lambda only when either changes,
        // so WatchlistItemCard gets a stable reference across recompositions.
        val onPlayCb = remember(onPlay, item) { { onPlay(item) } }
        val viewModel = state as WatchlistViewModel
        val onRemove = remember(viewModel, item) { { viewModel.removeFromWatchlist(item) } }
        WatchlistItemCard(item, onPlayCb, onRemove)
    }

    @Composable
    private fun renderMovieGenreChip(index: Int) {
        val genre = (items as List<MovieGenre>)[index]

        val label = stringResource(genre.labelRes)

        val uiState = state as State<MoviesUiState>

        // A chip is selected only when its genre is the current tab and results are not loading,
        // so no movie genre chip is highlighted while a load is in progress.
        val selected =
            uiState.value.tab == genre &&
                    !uiState.value.results.isLoading()

        val vm = handler as MoviesViewModel

        val onClick = remember(vm, genre) {
            {
                // The genre object itself is sent as the intent.
                vm.handleIntent(genre)
            }
        }

        ButtonsChip(
            label = label,
            onClick = onClick,
            selected = selected,
        )
    }

    @Composable
    private fun renderMediaCard(index: Int) {
        val media = (items as ArrayList<Media>)[index]
        // Here state is a function from Media to image URL; it runs on every composition of this
        // card, since its result is not remembered.
        val imageUrl = (state as (Media) -> String)(media)
        MediaItemCard(
            media,
            handler as (Media) -> Unit,
            null,
            0f,
            0f,
            imageUrl,
        )
    }

    @Composable
    private fun renderShowGenreChip(index: Int) {
        val genre = (items as List<ShowGenre>)[index]
        val label = stringResource(genre.labelRes)
        val uiState = state as State<ShowsUiState>
        // Same rule as the movie chips: the selected genre shows as selected only while results
        // are not loading.
        val selected =
            uiState.value.selectedGenre == genre &&
                    !uiState.value.results.isLoading()
        val vm = handler as ShowsViewModel
        val onClick = remember(vm, genre) {
            {
                vm.selectGenre(genre)
            }
        }
        ButtonsChip(
            label = label,
            onClick = onClick,
            selected = selected,
        )
    }

    @Composable
    private fun renderProgressCard(index: Int) {
        val progress = (items as List<WatchProgress>)[index]
        // For this kind state holds ScenaDimens rather than UI state; padding, artwork size and
        // spacing all come from it.
        val dims = state as ScenaDimens
        val onProgressClick = handler as (WatchProgress) -> Unit
        val onCardClick = remember(onProgressClick, progress) {
            { onProgressClick(progress) }
        }
        // The whole row is the click target, and clickable precedes padding so taps on the padded
        // margin also count.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .clickable(onClick = onCardClick)
                .padding(horizontal = dims.screenPadding, vertical = dims.spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RemoteImage(
                ImageUrls.fromPath(progress.artworkPath),
                progress.title,
                Modifier
                    .size(dims.progressArtworkWidth, dims.progressArtworkHeight)
                    .clip(ScenaShapes.artwork),
                imageType = ImageType.BACKDROP,
            )
            Spacer(Modifier.width(dims.spacingMedium))
            // weight(1f) gives the text column the width left after artwork, spacer and date, so
            // long titles ellipsize instead of pushing the date out of the row.
            Column(Modifier.weight(1f)) {
                Text(
                    progress.title,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall,
                )
                // Empty or whitespace-only subtitles are left out, leaving just the title line.
                if (!progress.subtitle.isBlank()) {
                    Text(
                        progress.subtitle,
                        color = LocalScenaExtendedColors.current.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            val dateText = MediaFormats.formatRelativeTime(progress.lastWatchedAt)
            Text(
                dateText,
                color = LocalScenaExtendedColors.current.textSecondary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }

    @Composable
    private fun renderNavEntry(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Unless a transition is running, only entries still in the list are shown.
        val currentEntry = if (!(handler as State<Boolean>).value) {
            (state as State<List<NavBackStackEntry>>).value.lastOrNull { entry == it }
        } else {
            // With the flag true the entry is used as given, even if it has already left the
            // stack.
            entry
        }
        if (currentEntry != null) {
            // In this kind items is the SaveableStateHolder; LocalOwnersProvider supplies the
            // entry's lifecycle, view model store and saved state before the destination's content
            // is invoked with the animation scope.
            currentEntry.LocalOwnersProvider(items as SaveableStateHolder) {
                (currentEntry.destination as ComposeNavigator.Destination).content(scope, currentEntry)
            }
        }
    }

    @Composable
    private fun renderGenreTile(index: Int) {
        val tile = (items as List<GenreTile>)[index]
        // The callback receives the tile together with the state object, so it gets both without
        // capturing the state itself.
        val onTileClick = handler as (GenreTile, State<*>) -> Unit
        val tileState = state as State<*>
        // All three are remember keys, so replacing the state object also rebuilds the click
        // lambda.
        val onClick = remember(onTileClick, tile, tileState) {
            {
                onTileClick(tile, tileState)
            }
        }
        GenreTileCard(tile, onClick)
    }

    @Composable
    private fun renderVideoCard(index: Int) {
        val video = (items as ArrayList<Video>)[index]
        val dims = state as ScenaDimens
        val onVideoClick = handler as (Video) -> Unit
        val onClick = remember(onVideoClick, video) {
            {
                onVideoClick(video)
            }
        }

        // Card width comes from dims.videoCardWidth, and the thumbnail fills that width at a fixed
        // height.
        Column(
            modifier = Modifier
                .width(dims.videoCardWidth)
                .clickable(onClick = onClick),
        ) {
            // Children draw in order: placeholder background, remote image, scrim, centered play
            // icon, then the type badge at bottom-start; each later child in the Box draws over
            // the earlier ones.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(dims.videoThumbnailHeight)
                    .clip(ScenaShapes.thumbnail)
                    .background(LocalScenaExtendedColors.current.placeholder),
            ) {
                val thumb = video.thumbnailUrl
                val name = video.name
                RemoteImage(
                    thumb,
                    name,
                    Modifier.fillMaxSize(),
                    imageType = ImageType.BACKDROP,
                )
                Box(Modifier.fillMaxSize().background(LocalScenaExtendedColors.current.scrim))
                Icon(
                    VideoIcons.play(),
                    stringResource(2131755232),
                    Modifier
                        .align(Alignment.Center)
                        .size(dims.playIconSize),
                    tint = Color.White,
                )
                // Outer padding insets the badge from the thumbnail edge, clip and background then
                // shape it, and the inner horizontal padding keeps the text off the badge's
                // rounded sides.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(dims.spacingSmall)
                        .clip(ScenaShapes.badge)
                        .background(LocalScenaExtendedColors.current.badgeBackground)
                        .padding(horizontal = dims.spacingSmall),
                ) {
                    val subtitle = video.type
                    Text(subtitle, color = Color.White, style = AppTextStyles.badge)
                }
            }
            Spacer(Modifier.height(dims.spacingSmall))
            // The name may take two lines before ellipsizing, unlike the one-line title in the
            // progress row.
            Text(
                video.name,
                color = MaterialTheme.colorScheme.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }

    @Composable
    private fun renderTabChip(index: Int) {
        val entry = (items as List<AuthTab>)[index]
        // AuthTab → resource mapping by position.
        val label = when (entry.ordinal) {
            // Four ordinals are handled; an AuthTab with ordinal 4 or above reaches the throwing
            // branch.
            0 -> stringResource(2131755756)
            1 -> stringResource(2131755765)
            2 -> stringResource(2131755763)
            3 -> stringResource(2131755749)
            else -> throw NoWhenBranchMatchedException()
        }
        // Selection compares the entry to selectedTab alone; unlike the genre chips, no loading
        // state is consulted.
        val selected = (state as State<AuthUiState>).value.selectedTab == entry
        val vm = handler as AuthViewModel
        val onClick = remember(vm, entry) {
            {
                vm.selectTab(entry)
            }
        }
        ButtonsChip(
            label = label,
            onClick = onClick,
            selected = selected,
        )
    }

    @Composable
    private fun renderDownloadCard(index: Int) {
        // Kinds 7 and 8 both render DownloadItemRow: this one wires the second action to
        // cancelDownload, kind 8 wires it to deleteDownload and adds a true flag. Here items must
        // be an ArrayList, while kind 8 accepts any List.
        val item = (items as ArrayList<DownloadItem>)[index]
        val onItemClick = handler as (DownloadItem) -> Unit
        val onClick = remember(onItemClick, item) {
            { onItemClick(item) }
        }
        val vm = state as DownloadsViewModel
        val onCancel = remember(vm, item) { { vm.cancelDownload(item) } }
        DownloadItemRow(item, onClick, onCancel)
    }

    @Composable
    private fun renderDownloadRow(index: Int) {
        val item = (items as List<DownloadItem>)[index]
        val onItemClick = handler as (DownloadItem) -> Unit
        val onClick = remember(onItemClick, item) {
            { onItemClick(item) }
        }
        val vm = state as DownloadsViewModel
        // Remembered per view model and item, so each row keeps its own delete lambda until either
        // changes.
        val onDelete = remember(vm, item) { { vm.deleteDownload(item) } }
        DownloadItemRow(item, onClick, onDelete, true)
    }

    @Composable
    private fun renderContinueWatchingCard(index: Int) {
        val progress = (items as List<WatchProgress>)[index]

        val vm = state as HomeViewModel
        // This lambda takes the progress as a parameter instead of capturing it, so it is keyed
        // only on the view model and one instance serves every card.
        val onRemove = remember(vm) { { removed: WatchProgress -> vm.handleEvent(removed) } }

        WatchProgressCard(
            progress,
            handler as (WatchProgress) -> Unit,
            onRemove,
        )
    }

    @Composable
    private fun renderFilterChip(index: Int) {
        val filter = (items as List<WatchlistFilter>)[index]
        // Each of the three filters maps to its own string resource id; any other value reaches
        // the throwing branch.
        val labelRes = when (filter) {
            WatchlistFilter.ALL -> 2_131_756_086
            WatchlistFilter.MOVIES -> 2_131_756_087
            WatchlistFilter.SHOWS -> 2_131_756_088
            else -> throw NoWhenBranchMatchedException()
        }
        val label = stringResource(labelRes)
        // Selection is read from the observed library state, so the highlighted chip follows
        // selectedFilter even when it is changed outside this chip.
        val selected = (state as State<LibraryUiState>).value.selectedFilter == filter
        val vm = handler as LibraryViewModel
        // Keyed on view model and filter, giving each chip its own setFilter lambda that survives
        // recomposition.
        val onClick = remember(vm, filter) { { vm.setFilter(filter) } }
        ButtonsChip(
            label = label,
            onClick = onClick,
            selected = selected,
        )
    }
}
