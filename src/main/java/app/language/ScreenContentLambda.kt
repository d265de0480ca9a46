/*
 * Draws one of several small Compose fragments for settings, history, collections, people, movie
 * and series filters, downloads, library, watchlist, app updates and the video player, chosen by
 * an integer kind when the object is invoked as a composable content lambda. The two untyped
 * constructor values carry each fragment's inputs. Depending on kind they are cast to view models,
 * Compose State holders, dimension sets, domain models or callback lambdas, and which value plays
 * which role changes from kind to kind. Reading State.value inside a fragment makes it recompose
 * when that state changes. Clicks are forwarded to the view model or callback, not handled here. A
 * caller must pair each kind with values of the types its branch casts to.
 */
package app.language

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.BrightnessHigh
import androidx.compose.material.icons.filled.BrightnessLow
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.downloads.DownloadsUiState
import app.downloads.DownloadsViewModel
import app.downloads.components.DownloadsStorageCard
import app.history.HistoryUiState
import app.cinema.state.HistoryViewModel
import app.library.LibraryUiState
import app.library.LibraryViewModel
import app.library.WatchlistUiState
import app.cinema.state.WatchlistViewModel
import app.movies.MoviesUiState
import app.movies.MoviesViewModel
import app.player.GestureIndicator
import app.player.GestureType
import app.player.PlayerControls
import app.player.PlayerUiState
import app.player.PlayerViewModel
import app.player.tracks.TrackPanelViewModel
import app.series.SeriesUiState
import app.series.SeriesViewModel
import app.settings.SettingsOptionGroup
import app.theme.AppTheme
import app.theme.ScenaDimens
import app.theme.ScenaShapes
import app.theme.ScenaTypography
import app.ui.common.SettingsSection
import app.ui.common.SettingsSwitchItem
import app.ui.common.dimens
import app.ui.common.extendedColors
import app.ui.components.MetaDotSeparator
import app.ui.components.ScenaFilterChip
import app.ui.components.ScenaPrimaryButton
import app.ui.components.ScenaSecondaryButton
import app.ui.image.ScenaAsyncImage
import app.ui.media.BackdropHeader
import app.ui.media.ImageGallerySection
import app.ui.model.ImageType
import app.ui.rating.RatingBadge
import app.update.UpdateAction
import app.update.UpdateState
import app.update.progressPercent
import app.util.Formatters
import app.data.ImageUrls
import com.fentenex.cinema.domain.model.CollectionDetail
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.PersonDetail
import java.util.Locale
import kotlin.math.abs

/** Composable content blocks; [kind] selects which one is shown. */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    val data: Any?,
    val callbacks: Any?,
    val kind: Int,
) : @Composable (Any?) -> Unit {
    /**
     * The scope argument is never read; every fragment takes its inputs only from data and
     * callbacks, and kind alone decides which fragment draws.
     */
    @Composable
    override fun invoke(scope: Any?) {
        // Kinds 0 to 16 each map to one fragment. Any other value, such as -1 or 17, reaches the
        // else branch and draws the close button, which still casts data to ScenaDimens and
        // callbacks to TrackPanelViewModel.
        when (kind) {
            // Block 0 stands in LanguageScreenPieces.kt as FallbackSwitchItem (built).
            0 -> FallbackSwitchItem(data, callbacks)
            1 -> renderBottomSheetContent()
            2 -> renderSettingsSection()
            3 -> renderHistoryTopBar()
            4 -> renderGenreItem()
            5 -> renderCollectionItem()
            6 -> renderPersonImages()
            7 -> renderMoviesFilterChip()
            8 -> renderSeriesFilterChip()
            9 -> renderDownloadTopBar()
            10 -> renderDownloadList()
            11 -> renderLibraryTopBar()
            12 -> renderWatchlistTopBar()
            13 -> renderUpdateAvailableCard()
            14 -> renderUpdateCard()
            15 -> renderVolumeIndicator()
            16 -> renderPlayerOverlay()
            else -> renderCloseButton()
        }
    }

    /**
     * Expects data to be a nullable String title and callbacks a composable lambda with no
     * parameters holding the sheet body; the bottom padding applies below the whole column, body
     * included.
     */
    @Composable
    private fun renderBottomSheetContent() {
        Column(modifier = Modifier.fillMaxWidth().padding(bottom = AppTheme.dimens.spacingXxl)) {
            val title = data as String?
            if (title != null) {
                Text(
                    title,
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.screenPadding),
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(Modifier.height(AppTheme.dimens.spacingLg))
            }
            (callbacks as @Composable () -> Unit)()
        }
    }

    /**
     * Here data is the selection callback and callbacks the State holding the current choice. Both
     * go unchanged to SettingsOptionGroup inside the titled section.
     */
    @Composable
    private fun renderSettingsSection() {
        val title = stringResource(2131755877)
        val state = callbacks as State<*>
        val onSelect = data as (Any?) -> Unit
        SettingsSection(title) {
            SettingsOptionGroup(onSelect, state)
        }
    }

    @Composable
    private fun renderHistoryTopBar() {
        val state = (callbacks as State<HistoryUiState>).value
        // The clear button shows when there are items, or when a filter is active even if it
        // matches nothing. For example, a filter with zero matches still shows the button, while
        // an unfiltered empty history shows nothing.
        if (state.items.isNotEmpty() || state.isFiltered) {
            val viewModel = data as HistoryViewModel
            // The click is handed to the view model's clearHistory; the icon has no content
            // description.
            TextButton(onClick = { viewModel.clearHistory() }) {
                Icon(Icons.Filled.DeleteSweep, contentDescription = null)
            }
        }
    }

    @Composable
    private fun renderGenreItem() {
        // data must be a Genre and callbacks a no-argument click lambda; the chip is always drawn
        // as selected.
        ScenaFilterChip((data as Genre).name, true, callbacks as () -> Unit)
    }

    /**
     * data is the CollectionDetail and callbacks the ScenaDimens used for padding, poster size and
     * spacing. The outer Box stacks the poster-and-text row on top of the backdrop image.
     */
    @Composable
    private fun renderCollectionItem() {
        Box {
            val collection = data as CollectionDetail
            BackdropHeader(ImageUrls.backdrop(collection.backdropPath))
            val dimens = callbacks as ScenaDimens
            // Aligning the row to BottomStart inside the Box places poster and title over the
            // lower left of the backdrop, inset by the screen padding.
            Row(
                modifier = Modifier.align(Alignment.BottomStart).padding(dimens.screenPadding),
                verticalAlignment = Alignment.Bottom,
            ) {
                // The placeholder background is drawn under the clipped poster, so it shows
                // wherever the image does not cover the box.
                Box(
                    modifier = Modifier
                        .size(dimens.posterWidth, dimens.posterHeight)
                        .clip(ScenaShapes.small)
                        .background(AppTheme.colors.posterPlaceholder),
                ) {
                    ScenaAsyncImage(
                        ImageUrls.poster(collection.posterPath),
                        collection.name,
                        Modifier.fillMaxSize(),
                        imageType = ImageType.POSTER,
                    )
                }
                Spacer(Modifier.width(dimens.spacingLg))
                // weight(1f) gives the text column all the width left after the poster and spacer,
                // so a long name wraps and is cut with an ellipsis at three lines.
                Column(modifier = Modifier.weight(1f)) {
                    // The label is upper-cased with Locale.ROOT, so the result does not depend on
                    // the device locale.
                    Text(
                        stringResource(2131755243).uppercase(Locale.ROOT),
                        color = MaterialTheme.colorScheme.primary,
                        style = ScenaTypography.overline,
                    )
                    Text(
                        collection.name,
                        color = MaterialTheme.colorScheme.onBackground,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    Spacer(Modifier.height(dimens.spacingXs))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // parts.size is the format argument, so the text follows how many parts
                        // the collection lists; a collection with no parts shows 0.
                        Text(
                            stringResource(2131755242, collection.parts.size),
                            color = AppTheme.colors.textSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // A blank year range hides both the dot separator and the year, so no lone
                        // dot follows the part count.
                        if (!collection.yearRange.isBlank()) {
                            MetaDotSeparator()
                            Text(
                                collection.yearRange,
                                color = AppTheme.colors.textSecondary,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // Only a positive average shows the rating badge; 0.0 hides it together
                        // with the spacer before it.
                        if (collection.averageRating > 0.0) {
                            Spacer(Modifier.width(dimens.spacingSm))
                            RatingBadge(collection.averageRating)
                        }
                    }
                }
            }
        }
    }

    /**
     * data is the ScenaDimens and callbacks the PersonDetail whose images feed the gallery, with
     * section spacing placed above it.
     */
    @Composable
    private fun renderPersonImages() {
        val dimens = data as ScenaDimens
        Spacer(Modifier.height(dimens.sectionSpacing))
        // The aspect ratio passed here is two thirds written as a float.
        ImageGallerySection(
            stringResource(2131755281),
            (callbacks as PersonDetail).images,
            aspectRatio = 0.6666667f,
        )
    }

    /**
     * data is the MoviesViewModel and callbacks its State. The chip's selected flag mirrors
     * hideWatched, and a click asks the view model to toggle it, so the chip only changes once the
     * state does.
     */
    @Composable
    private fun renderMoviesFilterChip() {
        val title = stringResource(2131755908)
        val hideWatched = (callbacks as State<MoviesUiState>).value.hideWatched
        val viewModel = data as MoviesViewModel
        ScenaFilterChip(title, hideWatched, { viewModel.toggleHideWatched() }, icon = Icons.Filled.VisibilityOff)
    }

    /**
     * Same label and chip as the movies fragment, but bound to SeriesViewModel and SeriesUiState.
     */
    @Composable
    private fun renderSeriesFilterChip() {
        val title = stringResource(2131755908)
        val hideWatched = (callbacks as State<SeriesUiState>).value.hideWatched
        val viewModel = data as SeriesViewModel
        ScenaFilterChip(title, hideWatched, { viewModel.toggleHideWatched() }, icon = Icons.Filled.VisibilityOff)
    }

    /**
     * callbacks is the downloads State and data the DownloadsViewModel. state.value is read in
     * each check, so all buttons follow the same current state.
     */
    @Composable
    private fun renderDownloadTopBar() {
        val state = callbacks as State<DownloadsUiState>
        val viewModel = data as DownloadsViewModel
        // Pause and resume exclude each other. If any item is active, only Pause shows, even when
        // others are paused. Resume appears only when none is active and at least one is PAUSED.
        // With neither, that slot stays empty.
        if (state.value.allItems.any { it.status.isActive }) {
            IconButton(onClick = { viewModel.pauseAll() }) {
                Icon(Icons.Filled.Pause, contentDescription = null)
            }
        } else if (state.value.allItems.any { it.status == DownloadStatus.PAUSED }) {
            IconButton(onClick = { viewModel.resumeAll() }) {
                Icon(Icons.Filled.PlayArrow, contentDescription = null)
            }
        }
        // Refresh is always shown, after the pause or resume slot and before the clear button.
        IconButton(onClick = { viewModel.refresh() }) {
            Icon(Icons.Filled.Refresh, contentDescription = null)
        }
        // Clearing finished downloads is offered only when the completed list is not empty.
        if (state.value.completed.isNotEmpty()) {
            IconButton(onClick = { viewModel.clearCompleted() }) {
                Icon(Icons.Filled.DeleteSweep, contentDescription = null)
            }
        }
    }

    /**
     * Passes storage info and total bytes from the downloads state, plus the no-argument lambda in
     * data, straight to the storage card; here data, not callbacks, holds the lambda.
     */
    @Composable
    private fun renderDownloadList() {
        val state = callbacks as State<DownloadsUiState>
        DownloadsStorageCard(state.value.storage, state.value.totalBytes, data as () -> Unit)
    }

    @Composable
    private fun renderLibraryTopBar() {
        // The clear-all button shows only while the library has items; with an empty list the
        // fragment draws nothing.
        if ((callbacks as State<LibraryUiState>).value.items.isNotEmpty()) {
            val viewModel = data as LibraryViewModel
            IconButton(onClick = { viewModel.clearAll() }) {
                Icon(Icons.Filled.DeleteSweep, contentDescription = null)
            }
        }
    }

    /**
     * Draws up to three buttons: the layout toggle and sort button always, and clear-all only when
     * the watchlist has items.
     */
    @Composable
    private fun renderWatchlistTopBar() {
        val viewModel = data as WatchlistViewModel
        val state = callbacks as State<WatchlistUiState>
        // The icon is a list while grid view is on and a grid otherwise. The click only asks the
        // view model to toggle, and the icon flips once isGridView changes in the state.
        IconButton(onClick = { viewModel.toggleLayout() }) {
            Icon(
                if (state.value.isGridView) Icons.AutoMirrored.Filled.ViewList else Icons.Filled.GridView,
                contentDescription = null,
            )
        }
        // Sort order toggling lives in the view model; this button's icon never changes.
        IconButton(onClick = { viewModel.toggleSortOrder() }) {
            Icon(Icons.Filled.FilterList, contentDescription = null)
        }
        if (state.value.items.isNotEmpty()) {
            IconButton(onClick = { viewModel.clearAll() }) {
                Icon(Icons.Filled.DeleteSweep, contentDescription = null)
            }
        }
    }

    /**
     * data is the new version String formatted into the body text, and callbacks the UpdateAction
     * handler. The children are emitted without a wrapping layout, so the spacers separate them
     * only when the caller places them in a Column.
     */
    @Composable
    private fun renderUpdateAvailableCard() {
        Text(
            stringResource(2131756062),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(dimens().spacingSm))
        Text(
            stringResource(2131756061, data as String),
            color = extendedColors().textSecondary,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(dimens().spacingLg))
        // Both buttons take weight(1f), so they split the row width equally after the spacedBy
        // gap. Each sends a single UpdateAction: Download or Dismiss.
        Row(horizontalArrangement = Arrangement.spacedBy(dimens().spacingSm)) {
            val onAction = callbacks as (UpdateAction) -> Unit
            ScenaPrimaryButton(stringResource(2131756040), { onAction(UpdateAction.Download) }, Modifier.weight(1f))
            ScenaSecondaryButton(stringResource(2131756042), { onAction(UpdateAction.Dismiss) }, Modifier.weight(1f))
        }
    }

    /**
     * data is the UpdateState to show and callbacks the UpdateAction handler. A fixed header row
     * comes first, then one branch per state; as in the available card, children are emitted
     * without a wrapping layout.
     */
    @Composable
    private fun renderUpdateCard() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A 36 dp circle in the primary color holds a 22 dp image centered inside it.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primary),
                contentAlignment = Alignment.Center,
            ) {
                Image(painterResource(2131230905), stringResource(2131755118), Modifier.size(22.dp))
            }
            Spacer(Modifier.height(0.dp))
            Spacer(Modifier.width(dimens().spacingSm))
            Text(
                stringResource(2131756045),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold),
            )
        }
        Spacer(Modifier.height(dimens().spacingLg))
        val onAction = callbacks as (UpdateAction) -> Unit
        // Each listed UpdateState case gets its own text and buttons, and every button reports
        // back only through onAction.
        when (val state = data as UpdateState) {
            is UpdateState.UpToDate -> {
                // UpToDate shows the current version and one full-width button that asks for a new
                // check.
                Text(
                    stringResource(2131756060, state.currentVersion),
                    color = extendedColors().textSecondary,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(dimens().spacingLg))
                ScenaSecondaryButton(
                    stringResource(2131756038),
                    { onAction(UpdateAction.CheckForUpdates) },
                    Modifier.fillMaxWidth(),
                )
            }
            is UpdateState.Checking -> {
                // While checking, a 20 dp spinner with a 2 dp stroke sits beside the status text.
                // No button is offered in this state.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                    Spacer(Modifier.width(dimens().spacingMd))
                    Text(
                        stringResource(2131756069),
                        color = extendedColors().textSecondary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            is UpdateState.Available -> {
                // Available shows the offered version from state.info, then the changelog if there
                // is one, then Download and Dismiss.
                Text(
                    stringResource(2131756046, state.info.version),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleSmall,
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    stringResource(2131756043, "1.0.20"),
                    color = extendedColors().textTertiary,
                    style = MaterialTheme.typography.labelMedium,
                )
                val info = state.info
                // A blank changelog skips its heading, the box and the spacers around them.
                if (!info.changelog.isBlank()) {
                    Spacer(Modifier.height(dimens().spacingMd))
                    Text(
                        stringResource(2131756044),
                        color = extendedColors().textSecondary,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    Spacer(Modifier.height(dimens().spacingXs))
                    // The changelog box is fixed at 160 dp and scrolls vertically, so long text
                    // scrolls inside it instead of growing the card.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(160.dp)
                            .verticalScroll(rememberScrollState()),
                    ) {
                        Text(
                            info.changelog,
                            color = extendedColors().textSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                Spacer(Modifier.height(dimens().spacingLg))
                Row(horizontalArrangement = Arrangement.spacedBy(dimens().spacingSm)) {
                    ScenaPrimaryButton(stringResource(2131756040), { onAction(UpdateAction.Download) }, Modifier.weight(1f))
                    ScenaSecondaryButton(stringResource(2131756042), { onAction(UpdateAction.Dismiss) }, Modifier.weight(1f))
                }
            }
            is UpdateState.Downloading -> {
                val totalBytes = state.totalBytes
                // progressPercent derives the percentage from downloaded and total bytes; the same
                // value drives both the label and the bar width.
                val percent = progressPercent(state.downloadedBytes, totalBytes)
                Text(
                    stringResource(2131756047, percent),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleSmall,
                )
                Spacer(Modifier.height(dimens().spacingMd))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp)
                        .clip(ScenaShapes.full)
                        .background(extendedColors().progressTrack),
                ) {
                    // The inner box spans percent / 100f of the track; for example, a percent of
                    // 45 fills 0.45 of it. The outer clip to the full shape also rounds the fill.
                    Box(
                        Modifier
                            .fillMaxWidth(percent / 100f)
                            .height(6.dp)
                            .background(MaterialTheme.colorScheme.primary),
                    )
                }
                Spacer(Modifier.height(dimens().spacingXs))
                // Shows the downloaded and total sizes, each formatted by Formatters.formatBytes,
                // joined by a slash.
                Text(
                    Formatters.formatBytes(state.downloadedBytes) + " / " + Formatters.formatBytes(totalBytes),
                    color = extendedColors().textTertiary,
                    style = MaterialTheme.typography.labelSmall,
                )
                Spacer(Modifier.height(dimens().spacingLg))
                // While downloading, the only action is cancel, spanning the full width.
                ScenaPrimaryButton(
                    stringResource(2131755059),
                    { onAction(UpdateAction.CancelDownload) },
                    Modifier.fillMaxWidth(),
                )
            }
            is UpdateState.Downloaded -> {
                // Once downloaded, the primary button sends Install and the secondary sends
                // Dismiss.
                Text(
                    stringResource(2131756067),
                    color = extendedColors().textSecondary,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(dimens().spacingLg))
                Row(horizontalArrangement = Arrangement.spacedBy(dimens().spacingSm)) {
                    ScenaPrimaryButton(stringResource(2131756040), { onAction(UpdateAction.Install) }, Modifier.weight(1f))
                    ScenaSecondaryButton(stringResource(2131756039), { onAction(UpdateAction.Dismiss) }, Modifier.weight(1f))
                }
            }
            is UpdateState.InstallPending -> {
                // InstallPending keeps Install as the primary action and offers
                // OpenInstallSettings beside it instead of Dismiss.
                Text(
                    stringResource(2131756066),
                    color = extendedColors().textSecondary,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(dimens().spacingLg))
                Row(horizontalArrangement = Arrangement.spacedBy(dimens().spacingSm)) {
                    ScenaPrimaryButton(stringResource(2131756040), { onAction(UpdateAction.Install) }, Modifier.weight(1f))
                    ScenaSecondaryButton(
                        stringResource(2131756041),
                        { onAction(UpdateAction.OpenInstallSettings) },
                        Modifier.weight(1f),
                    )
                }
            }
            is UpdateState.Failed -> {
                // Message depends on the failure reason
                val messageRes = when (state.reason.ordinal) {
                    // Messages are picked by the reason's ordinal, so this table follows the
                    // enum's declaration order. Reordering or inserting reasons changes which
                    // message shows, and an ordinal above 11 throws NoWhenBranchMatchedException
                    // during composition.
                    0 -> 2131756050
                    1 -> 2131756058
                    2 -> 2131756053
                    3 -> 2131756052
                    4 -> 2131756054
                    5 -> 2131756049
                    6 -> 2131756057
                    7 -> 2131756051
                    8 -> 2131756055
                    9 -> 2131756056
                    10 -> 2131756059
                    11 -> 2131756048
                    else -> throw NoWhenBranchMatchedException()
                }
                Text(
                    stringResource(messageRes),
                    color = extendedColors().textSecondary,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(dimens().spacingLg))
                Row(horizontalArrangement = Arrangement.spacedBy(dimens().spacingSm)) {
                    // Retry through CheckForUpdates is always offered after a failure.
                    ScenaPrimaryButton(
                        stringResource(2131756037),
                        { onAction(UpdateAction.CheckForUpdates) },
                        Modifier.weight(1f),
                    )
                    // The release-page button appears only when releaseUrl is non-null. Otherwise
                    // the retry button, weighted 1f, takes the whole row.
                    if (state.releaseUrl != null) {
                        ScenaSecondaryButton(
                            stringResource(2131755099),
                            { onAction(UpdateAction.OpenReleasePage) },
                            Modifier.weight(1f),
                        )
                    }
                }
            }
            // Idle and NotChecked share one view: centered text naming the installed version and a
            // single button that starts a check.
            UpdateState.Idle, UpdateState.NotChecked -> {
                Text(
                    stringResource(2131756070, "1.0.20"),
                    modifier = Modifier.fillMaxSize(),
                    color = extendedColors().textSecondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(dimens().spacingLg))
                ScenaPrimaryButton(
                    stringResource(2131756037),
                    { onAction(UpdateAction.CheckForUpdates) },
                    Modifier.fillMaxSize(),
                )
            }
        }
    }

    /**
     * data is the ScenaDimens and callbacks the GestureIndicator. The scrim box with its padding
     * is composed for every gesture type; only its content depends on the type.
     */
    @Composable
    private fun renderVolumeIndicator() {
        val dimens = data as ScenaDimens
        Box(
            modifier = Modifier
                .clip(ScenaShapes.large)
                .background(extendedColors().overlayScrim)
                .padding(horizontal = dimens.spacingXl, vertical = dimens.spacingLg),
            contentAlignment = Alignment.Center,
        ) {
            val indicator = callbacks as GestureIndicator
            // Branches go by GestureType ordinal. 0 draws nothing inside the box, 1 draws the seek
            // readout, and 2 and 3 draw a level bar. Any higher ordinal throws
            // NoWhenBranchMatchedException, so the order of GestureType constants must match this
            // table.
            when (indicator.type.ordinal) {
                0 -> Unit
                1 -> {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // A non-negative delta picks the fast-forward icon and a "+" sign; a
                        // negative one picks fast-rewind and "-". The amount goes through abs, so
                        // a delta of -10000 prints "-" followed by formatDuration(10000).
                        val delta = indicator.seekDelta
                        Icon(
                            if (delta >= 0L) Icons.Filled.FastForward else Icons.Filled.FastRewind,
                            null,
                            Modifier.size(dimens.iconSizeLarge),
                            tint = Color.White,
                        )
                        Spacer(Modifier.height(dimens.spacingSm))
                        // Above the signed delta, the current position is shown in the timecode
                        // style.
                        Text(
                            Formatters.formatDuration(indicator.position),
                            color = Color.White,
                            style = ScenaTypography.timecode.copy(fontWeight = FontWeight.SemiBold),
                        )
                        Text(
                            (if (delta >= 0L) "+" else "-") + Formatters.formatDuration(abs(delta)),
                            color = extendedColors().textSecondary,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
                2, 3 -> {
                    // Which of ordinals 2 and 3 means brightness is decided by comparing with
                    // GestureType.BRIGHTNESS, not by ordinal; the other type is treated as volume.
                    val isBrightness = indicator.type == GestureType.BRIGHTNESS
                    val level = indicator.level
                    // Brightness uses the high icon only above 0.5, so exactly 0.5 shows the low
                    // icon. Volume shows the muted icon at or below 0.01 and the speaker icon
                    // above it.
                    val icon = if (isBrightness && level > 0.5f) {
                        Icons.Filled.BrightnessHigh
                    } else if (isBrightness) {
                        Icons.Filled.BrightnessLow
                    } else if (level <= 0.01f) {
                        Icons.AutoMirrored.Filled.VolumeOff
                    } else {
                        Icons.AutoMirrored.Filled.VolumeUp
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(icon, null, Modifier.size(dimens.iconSizeMedium), tint = Color.White)
                        Spacer(Modifier.width(dimens.spacingMd))
                        Box(
                            modifier = Modifier
                                .width(dimens.indicatorBarWidth)
                                .height(6.dp)
                                .clip(ScenaShapes.full)
                                .background(extendedColors().progressTrack),
                        ) {
                            // coerceIn keeps the fill fraction within 0 to 1, so a level of 1.2
                            // fills the whole bar and -0.1 leaves it empty. Brightness fills with
                            // its own color, volume with the primary color.
                            Box(
                                Modifier
                                    .fillMaxHeight()
                                    .fillMaxWidth(level.coerceIn(0f, 1f))
                                    .background(
                                        if (isBrightness) {
                                            extendedColors().brightnessIndicator
                                        } else {
                                            MaterialTheme.colorScheme.primary
                                        },
                                    ),
                            )
                        }
                        Spacer(Modifier.width(dimens.spacingMd))
                        // The number is level times 100, truncated by toInt; for example, 0.456
                        // gives "45".
                        Text(
                            (level * 100).toInt().toString(),
                            color = Color.White,
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * callbacks is the PlayerUiState holder and data the PlayerViewModel. PlayerControls gets the
     * current state and a reference to onEvent, so every control event goes to that one view model
     * method.
     */
    @Composable
    private fun renderPlayerOverlay() {
        val state = (callbacks as State<PlayerUiState>).value
        val viewModel = data as PlayerViewModel
        PlayerControls(state, viewModel::onEvent)
    }

    /**
     * Drawn for any kind not matched above: data is the ScenaDimens and callbacks the
     * TrackPanelViewModel whose close is called on click.
     */
    @Composable
    private fun renderCloseButton() {
        val dimens = data as ScenaDimens
        val viewModel = callbacks as TrackPanelViewModel
        // Padding comes before size, so the start gap lies outside the clickable area. Clipping to
        // a circle before clickable keeps the press indication round.
        Icon(
            Icons.Filled.Close,
            stringResource(2131755221),
            tint = AppTheme.colors.textSecondary,
            modifier = Modifier
                .padding(start = dimens.spacingSm)
                .size(dimens.iconSizeSmall)
                .clip(CircleShape)
                .clickable { viewModel.close() },
        )
    }
}
