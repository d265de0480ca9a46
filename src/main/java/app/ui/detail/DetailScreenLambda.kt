/*
 * Renders one of many small Compose fragments from a single function object, chosen by the integer
 * `kind` fixed when the object is built. Every fragment reads its inputs from the same three
 * untyped slots, `payload`, `config` and `callback`, and `invoke` casts them to the types that
 * kind expects. The five constructors differ only in parameter order and static types, and all of
 * them fill the same four fields. A caller must therefore pair each kind with matching slot
 * contents, or the cast throws `ClassCastException` at composition time. Click and change handlers
 * are wrapped in `remember` keyed on their inputs, so each recomposition reuses the same handler
 * object until a key changes.
 */
package app.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.fentenex.cinema.domain.model.CollectionDetail
import com.fentenex.cinema.domain.model.CrewMember
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.MovieDetail
import com.fentenex.cinema.domain.model.SeasonDetail
import com.fentenex.cinema.domain.model.SeasonSummary
import com.fentenex.cinema.domain.model.StreamProvider
import com.fentenex.cinema.domain.model.StreamSource
import com.fentenex.cinema.domain.model.TvDetail
import com.fentenex.cinema.domain.model.UserSettings
import com.fentenex.cinema.presentation.navigation.TopLevelDestination
import app.about.AboutUiState
import app.collection.CollectionUiState
import app.downloads.DownloadDetailAction
import app.downloads.DownloadDetailSingletons
import app.downloads.DownloadDetailUiState
import app.downloads.DownloadDetailViewModel
import app.downloads.DownloadEntry
import app.downloads.DownloadFilter
import app.downloads.DownloadItemAction
import app.downloads.DownloadsEntryAction
import app.downloads.DownloadsFilterAction
import app.downloads.DownloadsUiState
import app.downloads.DownloadsViewModel
import app.downloads.components.DownloadEntryCard
import app.library.LibraryFilter
import app.library.LibraryFilterAction
import app.library.LibraryRowUiState
import app.library.LibraryRowViewModel
import app.library.LibraryUiState
import app.library.LibraryViewModel
import app.navigation.ActionLambda
import app.navigation.MainUiState
import app.navigation.NavigateAction
import app.navigation.ScenaBottomBar
import app.player.OverlayIconButton
import app.player.PlayerBottomBar
import app.player.PlayerCenterControls
import app.player.PlayerTopBar
import app.player.PlayerUiState
import app.player.ProviderItem
import app.profile.ProfileUiState
import app.profile.ProfileViewModel
import app.recent.RecentSearchAction
import app.recent.RecentSearchSingletons
import app.recent.RecentSearchesUiState
import app.recent.RecentSearches
import app.search.SearchFieldSingletons
import app.search.SearchQueryAction
import app.search.SearchRowContent
import app.search.SearchUiState
import app.search.SearchViewModel
import app.theme.AppTextStyles
import app.theme.LocalScenaExtendedColors
import app.theme.ScenaDimens
import app.tvdetail.SeasonAction
import app.tvdetail.TvDetailSingletons
import app.tvdetail.TvDetailViewModel
import app.ui.actions.ItemActionLambda
import app.ui.callbacks.MediaCallbackLambda
import app.ui.chips.FilterChipItem
import app.ui.common.CastRow
import app.ui.common.CrewRow
import app.ui.common.ExpandableText
import app.ui.common.VideosRow
import app.ui.options.OptionSelectAction
import app.ui.paging.DimensContentLambda
import app.ui.paging.LoadMoreSingletons
import app.ui.paging.LoadMoreState
import app.ui.progress.ScenaProgressBar
import app.ui.sections.MediaCardRow
import app.ui.sections.SectionHeader
import app.ui.settings.SettingsItem
import app.ui.settings.SettingsSection
import app.util.formatSize

// Composable content lambdas shared by several screens; `kind` selects which one is rendered.
@Suppress("UNCHECKED_CAST")
class DetailScreenLambda : @Composable (Any?) -> Unit {
    /**
     * Chooses the branch taken in `invoke`: the values 0 through 20 each have their own branch,
     * and any other value, including negatives, falls through to the `else` branch.
     */
    val kind: Int
    /**
     * What this slot holds depends on the kind, as do the other two slots. For example, it is a
     * list of items for kind 8, a no-argument retry function for kind 3 and a `NavHostController`
     * for kind 17.
     */
    val payload: Any?
    val config: Any?
    val callback: Any?

    constructor(payload: Any?, config: ScenaDimens, callback: (Any?) -> Unit, kind: Int) {
        // All constructors assign all four `val`s, because Kotlin requires each one to be
        // definitely assigned. Overload resolution picks this one when the second argument is
        // statically a `ScenaDimens` and the third is a one-argument function.
        this.kind = kind
        this.payload = payload
        this.config = config
        this.callback = callback
    }

    /**
     * Here the slot named `payload` receives a two-argument function and `callback` takes any
     * value. Only the parameter names tie each argument to its field, not the position.
     */
    constructor(callback: Any?, config: ScenaDimens, payload: (Any?, Any?) -> Unit, kind: Int) {
        this.kind = kind
        this.callback = callback
        this.config = config
        this.payload = payload
    }

    /**
     * Takes every slot as `Any?`, so it accepts argument combinations that none of the more
     * specific overloads match.
     */
    constructor(config: Any?, callback: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.config = config
        this.callback = callback
        this.payload = payload
    }

    /**
     * Chosen over the all-`Any?` constructor whenever the third argument is statically a
     * one-argument function and the second is not a `ScenaDimens`.
     */
    constructor(config: Any?, payload: Any?, callback: (Any?) -> Unit, kind: Int) {
        this.kind = kind
        this.config = config
        this.payload = payload
        this.callback = callback
    }

    /**
     * Same field types as the first constructor with the `callback` and `config` positions
     * swapped, so these two overloads never clash.
     */
    constructor(payload: Any?, callback: (Any?) -> Unit, config: ScenaDimens, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.callback = callback
        this.config = config
    }

    // renderVideosSection (kind 13) stands in app/tvdetail/TvVideosRow.kt as TvVideosRow (built).

    @Composable
    private fun renderDownloadActions(
        uiState: State<DownloadDetailUiState>,
        onItemAction: (Any?) -> Unit,
        viewModel: DownloadDetailViewModel
    ) {
        // When the state holds no item, none of the buttons below are emitted and this fragment
        // renders nothing.
        val item: DownloadItem? = uiState.value.item
        if (item != null) {
            // This button always appears for a present item. Its handler is rebuilt only when
            // `onItemAction` or the item instance changes.
            IconButton(
                onClick = remember(onItemAction, item) { DownloadItemAction(onItemAction, item, 1) },
                content = DownloadDetailSingletons.itemActionIcon
            )
            // Exactly one of the next two buttons is shown, depending on `isCompleted`. They
            // differ in icon and in the action tag, 4 or 5, passed to `DownloadDetailAction`.
            if (item.isCompleted) {
                IconButton(
                    onClick = remember(viewModel) { DownloadDetailAction(viewModel, 4) },
                    content = DownloadDetailSingletons.completedActionIcon
                )
            } else {
                IconButton(
                    onClick = remember(viewModel) { DownloadDetailAction(viewModel, 5) },
                    content = DownloadDetailSingletons.pendingActionIcon
                )
            }
        }
    }

    /**
     * Draws one download card. Its selection highlight comes from the shared state's
     * `selectedIds`, and it gets two handlers, tags 0 and 1, bound to this entry.
     */
    @Composable
    private fun renderDownloadEntry(
        uiState: State<DownloadsUiState>,
        entry: DownloadEntry,
        viewModel: DownloadsViewModel
    ) {
        // Reading `uiState.value` here subscribes this composable to the state, so toggling the
        // entry's id in `selectedIds` recomposes the card with the new highlight.
        val isSelected = uiState.value.selectedIds.contains(entry.id)
        // Both handlers are keyed on the entry as well as the view model, so a card reused for a
        // different entry never keeps the previous entry's handlers.
        DownloadEntryCard(
            entry,
            isSelected,
            remember(viewModel, entry) { DownloadsEntryAction(viewModel, entry, 0) },
            remember(viewModel, entry) { DownloadsEntryAction(viewModel, entry, 1) }
        )
    }

    /**
     * Emits the downloads section header followed by a row of three filter chips that all share
     * the same view model.
     */
    @Composable
    private fun renderDownloadsHeader(
        uiState: State<DownloadsUiState>,
        dimens: ScenaDimens,
        viewModel: DownloadsViewModel
    ) {
        // The subtitle shows `totalSize()` passed through `formatSize`, so it updates whenever the
        // state's contents change.
        SectionHeader(
            title = stringResource(2131755322),
            subtitle = formatSize(uiState.value.totalSize())
        )
        Row(
            modifier = Modifier.padding(horizontal = dimens.screenPadding, vertical = dimens.spacingExtraSmall),
            horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall)
        ) {
            // A chip is drawn as selected only when the current filter equals its own value. The
            // tags 11, 12 and 13 tell `DownloadsFilterAction` which filter the chip represents.
            FilterChipItem(
                label = stringResource(2131755204),
                selected = uiState.value.filter == DownloadFilter.ALL,
                onClick = remember(viewModel) { DownloadsFilterAction(viewModel, 11) }
            )
            FilterChipItem(
                label = stringResource(2131755207),
                selected = uiState.value.filter == DownloadFilter.MOVIES,
                onClick = remember(viewModel) { DownloadsFilterAction(viewModel, 12) }
            )
            FilterChipItem(
                label = stringResource(2131755277),
                selected = uiState.value.filter == DownloadFilter.EPISODES,
                onClick = remember(viewModel) { DownloadsFilterAction(viewModel, 13) }
            )
        }
    }

    /**
     * Wraps the bottom bar, passing the selected tab from the main state and a navigation handler
     * tied to the controller.
     */
    @Composable
    private fun renderBottomBar(
        destination: TopLevelDestination,
        uiState: MainUiState,
        navController: NavHostController
    ) {
        // `NavigateAction` with tag 0 is remembered per `navController`, so it is recreated only
        // if a different controller arrives.
        ScenaBottomBar(
            destination,
            uiState.selectedTab,
            remember(navController) { NavigateAction(navController, 0) }
        )
    }

    // renderPlayerOverlay (kind 18) stands in app/player/PlayerControlsOverlay.kt as PlayerControlsOverlay (built).

    @Composable
    private fun renderProviderItem(
        provider: StreamProvider,
        uiState: PlayerUiState,
        onSelect: (Any?) -> Unit
    ) {
        // Builds one row in the provider list and marks the row active when the player's selected
        // source belongs to this provider.
        val name = provider.name
        val language = provider.language
        // A blank language shows no subtitle at all. For example, an empty or all-space language
        // yields `null`, while a non-blank value such as "de" is passed through unchanged.
        val subtitle = if (language.isBlank()) null else language
        val currentSource: StreamSource? = uiState.selectedSource
        // With no selected source, no provider is active. Otherwise the row is active only if its
        // `index` equals the source's `providerIndex`, for example 2 == 2.
        val isActive = currentSource != null && currentSource.providerIndex == provider.index
        // The selection handler uses tag 26 and is keyed on both `onSelect` and the provider, so
        // each row carries its own provider.
        ProviderItem(
            name,
            subtitle,
            isActive,
            remember(onSelect, provider) { ItemActionLambda(onSelect, provider, 26) }
        )
    }

    /**
     * Dispatches on `kind` and casts the slots differently in every branch; the slot-to-type
     * pairing for each kind is visible only in its branch.
     */
    @Composable
    override fun invoke(receiver: Any?) {
        when (kind) {
            // Kind 0 stands in SettingsItems.kt as GeneralSettingsSection (built).
            0 -> GeneralSettingsSection(payload as UserSettings, config as ScenaDimens, callback as (Any?) -> Unit)
            // Option chips: `config` is an ordered list of (value, label) pairs and `payload` is
            // the current value. A chip is selected when its value `==` the payload, so duplicate
            // values would all appear selected.
            1 -> {
                val onSelect = callback as (Any?) -> Unit
                // `remember` inside a loop is tied to its call position. Keying on `value` gives a
                // chip a fresh handler if the list is reordered or changes size.
                for ((value, label) in config as List<Pair<Any?, String>>) {
                    FilterChipItem(
                        label = label,
                        selected = value == payload,
                        onClick = remember(onSelect, value) { OptionSelectAction(onSelect, value, 0) }
                    )
                }
            }
            // Genre chips: a genre is shown selected when its id is in `favoriteGenreIds`. Tapping
            // a chip sends that genre to the profile view model through tag 4.
            2 -> {
                val uiState = payload as State<ProfileUiState>
                val viewModel = callback as ProfileViewModel
                for (genre in config as List<Genre>) {
                    val selected = uiState.value.settings.favoriteGenreIds.contains(genre.id)
                    FilterChipItem(
                        label = genre.name,
                        selected = selected,
                        onClick = remember(viewModel, genre) { ItemActionLambda(viewModel, genre, 4) }
                    )
                }
            }
            // Paging footer. `isLoading` is checked first, so a load that has both a loading flag
            // and an error still shows the spinner. A retry button appears only when loading has
            // stopped with a non-null `error`.
            3 -> {
                val dimens = config as ScenaDimens
                Box(
                    modifier = Modifier.fillMaxWidth().padding(vertical = dimens.spacingExtraLarge),
                    contentAlignment = Alignment.Center
                ) {
                    val loadState = callback as LoadMoreState
                    if (loadState.isLoading) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(dimens.progressIndicatorSize),
                                color = MaterialTheme.colorScheme.primary,
                                strokeWidth = 2.dp
                            )
                            Spacer(Modifier.width(dimens.spacingMedium))
                            Text(
                                text = stringResource(2131755206),
                                color = LocalScenaExtendedColors.current.textSecondary,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    } else if (loadState.error != null) {
                        // The retry button calls `payload` directly, so for this kind `payload`
                        // must be a no-argument function.
                        TextButton(
                            onClick = payload as () -> Unit,
                            content = LoadMoreSingletons.retryButton
                        )
                    } else {
                        // Reached when loading has stopped with no error, and shows a fixed label
                        // in the tertiary text color.
                        Text(
                            text = stringResource(2131755205),
                            color = LocalScenaExtendedColors.current.textTertiary,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }
            // Collection header: it shows the overview, then the watched progress, then a section
            // title. The progress block and the spacer after it are emitted only when at least one
            // part has been watched.
            4 -> {
                val dimens = config as ScenaDimens
                Spacer(Modifier.height(dimens.spacingMedium))
                val detail = callback as CollectionDetail
                ExpandableText(detail.overview, Modifier.padding(horizontal = dimens.screenPadding))
                Spacer(Modifier.height(dimens.spacingLarge))
                val uiState = payload as State<CollectionUiState>
                if (uiState.value.watchedCount() > 0) {
                    Column(modifier = Modifier.padding(horizontal = dimens.screenPadding)) {
                        // Renders the count as "watched / total" followed by two spaces and a
                        // label. For example, 3 of 8 parts renders "3 / 8" before the label.
                        Text(
                            text = "${uiState.value.watchedCount()} / ${detail.parts.size}  ${stringResource(2131755312)}",
                            color = LocalScenaExtendedColors.current.textSecondary,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Spacer(Modifier.height(dimens.spacingExtraSmall))
                        // The bar fraction is watched divided by part count. With 3 watched of 8
                        // parts it is 3f / 8 = 0.375.
                        val watched = uiState.value.watchedCount().toFloat()
                        val size = detail.parts.size
                        // Guard against division by zero for empty collections
                        val progress = watched / (if (size < 1) 1 else size)
                        ScenaProgressBar(
                            progress = progress,
                            modifier = Modifier.fillMaxWidth().height(dimens.progressBarHeight),
                            color = LocalScenaExtendedColors.current.progressColor
                        )
                    }
                    Spacer(Modifier.height(dimens.spacingLarge))
                }
                SectionHeader(title = stringResource(2131755241))
            }
            // Kind 5, the episode's crew row, stands in app/episodedetail/EpisodeCrewRow.kt (built).
            5 -> EpisodeCrewRow(payload, config, callback)
            // Kind 6, the movie's videos row, stands in app/moviedetail/MovieVideosRow.kt (built).
            6 -> MovieVideosRow(payload, config, callback)
            // Library header: the subtitle counts `items()` from the state, and the chips switch
            // between ALL, MOVIES and SHOWS through filter tags 2, 3 and 4.
            7 -> {
                val uiState = callback as State<LibraryUiState>
                SectionHeader(
                    title = stringResource(2131755758),
                    subtitle = stringResource(2131755754, uiState.value.items().size)
                )
                val dimens = config as ScenaDimens
                Row(
                    modifier = Modifier.padding(horizontal = dimens.screenPadding, vertical = dimens.spacingSmall),
                    horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall)
                ) {
                    val viewModel = payload as LibraryViewModel
                    FilterChipItem(
                        label = stringResource(2131755204),
                        selected = uiState.value.filter == LibraryFilter.ALL,
                        onClick = remember(viewModel) { LibraryFilterAction(viewModel, 2) }
                    )
                    FilterChipItem(
                        label = stringResource(2131755760),
                        selected = uiState.value.filter == LibraryFilter.MOVIES,
                        onClick = remember(viewModel) { LibraryFilterAction(viewModel, 3) }
                    )
                    FilterChipItem(
                        label = stringResource(2131755764),
                        selected = uiState.value.filter == LibraryFilter.SHOWS,
                        onClick = remember(viewModel) { LibraryFilterAction(viewModel, 4) }
                    )
                }
            }
            // Only the first 15 items become cards, but the subtitle counts the whole list. With
            // 40 items, for example, 15 cards are shown and the subtitle is formatted with 40.
            8 -> {
                val items = payload as List<Any?>
                MediaCardRow(
                    title = stringResource(2131755756),
                    items = items.take(15),
                    onItemClick = callback as (Any?) -> Unit,
                    subtitle = stringResource(2131755754, items.size),
                    showMediaType = true
                )
                // `config` is cast only here, after the row, so for this kind it must still be a
                // `ScenaDimens` to supply the trailing spacing.
                Spacer(Modifier.height((config as ScenaDimens).sectionSpacing))
            }
            // Header plus a horizontal lazy list. The list body is a `MediaCallbackLambda` with
            // tag 9, remembered on the state object and view model.
            9 -> {
                val uiState = callback as State<LibraryRowUiState>
                SectionHeader(
                    title = stringResource(2131755758),
                    subtitle = stringResource(2131755754, uiState.value.items().size)
                )
                val dimens = config as ScenaDimens
                val viewModel = payload as LibraryRowViewModel
                LazyRow(
                    contentPadding = PaddingValues(horizontal = dimens.screenPadding, vertical = dimens.spacingSmall),
                    horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
                    content = remember(uiState, viewModel) { MediaCallbackLambda(uiState, viewModel, 9) }
                )
            }
            // Search block: a single-line query field bound to `query`, two horizontal rows built
            // by `SearchRowContent` with tags 0 and 1, and a closing divider.
            10 -> {
                val dimens = config as ScenaDimens
                Column(modifier = Modifier.padding(top = dimens.spacingMedium)) {
                    val uiState = payload as State<SearchUiState>
                    val viewModel = callback as SearchViewModel
                    // The field shows `uiState.value.query`, and each keystroke goes to the view
                    // model through `SearchQueryAction` tag 1. The text therefore changes only
                    // after the view model updates the query in the state.
                    OutlinedTextField(
                        value = uiState.value.query,
                        onValueChange = remember(viewModel) { SearchQueryAction(viewModel, 1) },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = dimens.screenPadding),
                        placeholder = SearchFieldSingletons.placeholder,
                        leadingIcon = SearchFieldSingletons.leadingIcon,
                        singleLine = true,
                        shape = RoundedCornerShape(dimens.spacingMedium)
                    )
                    Spacer(Modifier.height(dimens.spacingSmall))
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = dimens.screenPadding),
                        horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
                        content = remember(uiState, viewModel) { SearchRowContent(viewModel, uiState, 0) }
                    )
                    Spacer(Modifier.height(dimens.spacingSmall))
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = dimens.screenPadding),
                        horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
                        content = remember(uiState, viewModel) { SearchRowContent(viewModel, uiState, 1) }
                    )
                    Spacer(Modifier.height(dimens.spacingSmall))
                    HorizontalDivider(
                        thickness = dimens.dividerThickness,
                        color = LocalScenaExtendedColors.current.divider
                    )
                }
            }
            // Kind 11, the season's cast row, stands in app/episode/ui/SeasonCastRow.kt (built).
            11 -> SeasonCastRow(payload, config, callback)
            // Season row: the label takes weight 1f, filling all free width, which pushes the
            // button to the row's end edge.
            12 -> {
                val dimens = config as ScenaDimens
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimens.screenPadding, vertical = dimens.spacingMedium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(2131755368),
                        modifier = Modifier.weight(1f),
                        color = LocalScenaExtendedColors.current.textSecondary,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    val viewModel = callback as TvDetailViewModel
                    val summary = payload as SeasonSummary
                    // The handler binds this specific season summary with tag 1 and is rebuilt
                    // when the view model or the summary changes.
                    TextButton(
                        onClick = remember(viewModel, summary) { SeasonAction(viewModel, summary, 1) },
                        content = TvDetailSingletons.seeAllButton
                    )
                }
            }
            // For this kind `callback` holds the show detail and `payload` must be a four-argument
            // function.
            13 -> TvVideosRow(
                callback as TvDetail,
                config as ScenaDimens,
                payload as (Any?, Any?, Any?, Any?) -> Unit
            )
            // Slot mapping for this kind: `config` holds the state, `callback` the item handler
            // and `payload` the view model.
            14 -> renderDownloadActions(
                config as State<DownloadDetailUiState>,
                callback as (Any?) -> Unit,
                payload as DownloadDetailViewModel
            )
            // Slot mapping: `payload` holds the state, `config` the single entry and `callback`
            // the view model.
            15 -> renderDownloadEntry(
                payload as State<DownloadsUiState>,
                config as DownloadEntry,
                callback as DownloadsViewModel
            )
            // Slot mapping: `callback` holds the state, `config` the dimensions and `payload` the
            // view model.
            16 -> renderDownloadsHeader(
                callback as State<DownloadsUiState>,
                config as ScenaDimens,
                payload as DownloadsViewModel
            )
            // Slot mapping: `config` holds the destination, `callback` the main state and
            // `payload` the navigation controller.
            17 -> renderBottomBar(
                config as TopLevelDestination,
                callback as MainUiState,
                payload as NavHostController
            )
            // Here `payload` is a plain `PlayerUiState`, not a `State` wrapper, so this fragment
            // sees only the snapshot passed when the object was built.
            18 -> PlayerControlsOverlay(
                payload as PlayerUiState,
                callback as (Any?) -> Unit,
                config as ScenaDimens
            )
            // Slot mapping: `config` holds the provider, `payload` the player state and `callback`
            // the selection handler.
            19 -> renderProviderItem(
                config as StreamProvider,
                payload as PlayerUiState,
                callback as (Any?) -> Unit
            )
            // Here `payload` is passed as a plain `RecentSearchesUiState` rather than a `State`,
            // together with a handler and the dimensions.
            20 -> RecentSearches(
                payload as RecentSearchesUiState,
                callback as (Any?) -> Unit,
                config as ScenaDimens
            )
            // The else kind stands in SettingsItems.kt as AboutLibrariesSection (built).
            else -> AboutLibrariesSection(payload, callback, config)
        }
    }
}
