/*
 * Gathers shared helpers for the movie screens. An abstract hook lets subclasses style the
 * window's system bars, and a companion object holds the rest: cached icon vectors, mappers from
 * network DTOs to domain models, Compose pieces for filter chips, a filter sheet, dialog hosting
 * and activity-result launchers, and low-level utilities for text-style defaults, a byte-string
 * trie encoder, Room dispatchers and small math. Each icon builder fills its companion field on
 * the first call and returns the cached vector after that. DialogHost depends on
 * PopulateVisibleList to keep its list of visible dialogs in step with each entry's lifecycle. The
 * other helpers keep no state between calls.
 */
package app.common

import android.database.sqlite.SQLiteDatabase
import android.support.v4.media.session.b_2
import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.DefaultBackgroundColor
import androidx.compose.ui.text.DefaultColor
import androidx.compose.ui.text.DefaultFontSize
import androidx.compose.ui.text.DefaultLetterSpacing
import androidx.compose.ui.text.DefaultLineHeight
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import collectiondetail.CollectionDetailViewModel
import com.fentenex.cinema.data.remote.dto.CollectionDetailDto
import com.fentenex.cinema.data.remote.dto.MovieDetailDto
import com.fentenex.cinema.domain.model.CollectionDetail
import com.fentenex.cinema.domain.model.CollectionSummary
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.Keyword
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.MovieDetail
import com.fentenex.cinema.domain.model.SortOption
import com.fentenex.cinema.domain.model.WatchProgress
import components.ErrorState
import components.FullPageLoader
import components.OverlayIconButton
import components.SelectableChip
import discover.FilterState
import app.download2.PagedMediaState
import genres.FilterOption
import app.browse.GenreTile
import app.browse.GenresViewModel
import icons.backIcon
import images.TmdbImage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import media.ImageType
import okio.Buffer
import okio.ByteString
import theme.AppShapes
import app.theme.AppTextStyles
import theme.LocalAppColors
import theme.LocalDimens
import ui.appColors
import ui.appDimens
import ui.completedIcon
import util.DateUtils
import util.TmdbConfig
import widgets.ProgressBar
import widgets.RatingBadge
import java.util.Date
import java.util.UUID
import androidx.compose.foundation.lazy.grid.items as gridItems

/**
 * Subclasses decide how system bars are styled. onWindowReady is an optional hook, so only
 * applySystemBars must be implemented.
 */
abstract class MovieScreens {

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun onWindowReady(window: Window) {}

    /**
     * Has no default: each subclass decides how the two bar styles, the dark flag and the
     * light-status-bar flag are applied to the given window and view.
     */
    abstract fun applySystemBars(
        statusBarColor: SystemBarStyle,
        navBarColor: SystemBarStyle,
        window: Window,
        view: View,
        isDark: Boolean,
        statusBarLight: Boolean,
    )

    companion object {
        // Null until movieIcon runs for the first time; after that it holds the vector that every
        // later call returns.
        @JvmField
        var movieIconCache: ImageVector? = null

        @JvmField
        var iconCacheB: ImageVector? = null

        @JvmField
        var iconCacheC: ImageVector? = null

        @JvmField
        var iconCacheD: ImageVector? = null

        @JvmField
        var iconCacheE: ImageVector? = null

        // Set by translateIcon on its first call and returned by it afterwards.
        @JvmField
        var translateIconCache: ImageVector? = null

        // Set by visibilityOffIcon on its first call and returned by it afterwards.
        @JvmField
        var visibilityOffIconCache: ImageVector? = null

        @JvmField
        var iconCacheH: ImageVector? = null

        /** Hands the entries of [map] to [block] in batches of at most 999 entries. */
        fun <K : Any, V> chunkMap(map: HashMap<K, V>, block: (HashMap<K, V>) -> Unit) {
            // The initial capacity equals the batch size, so a batch never has to grow. The same
            // HashMap instance is cleared and refilled for every batch, so block must not keep a
            // reference to it past its call. Example: 2000 entries reach block as batches of 999,
            // 999 and then 2.
            val chunk = HashMap<K, V>(999)
            var count = 0
            for (key in map.keys) {
                // The cast only reinterprets the stored value. If a key maps to null, null is
                // copied into the batch unchanged.
                @Suppress("UNCHECKED_CAST")
                chunk[key] = map[key] as V
                count++
                if (count == 999) {
                    block(chunk)
                    chunk.clear()
                    count = 0
                }
            }
            // Sends the last partial batch. An empty map never calls block, and exactly 999
            // entries call it once, from inside the loop.
            if (count > 0) block(chunk)
        }

        // Compose launcher whose registration key survives recreation, so a result delivered after
        // the activity is rebuilt still reaches a registration under the same key.
        @Composable
        fun <I, O> rememberLauncherForActivityResult(
            contract: ActivityResultContract<I, O>,
            onResult: (O) -> Unit,
        ): ManagedActivityResultLauncher<I, O> {
            rememberUpdatedState(contract)
            // Wrapping onResult in updated state lets the registered callback always run the
            // latest lambda, without registering again on every recomposition.
            val currentOnResult = rememberUpdatedState(onResult)
            // rememberSaveable keeps the random key across configuration changes and saved-state
            // restore. Registering again under the same key is what routes a pending result back
            // here.
            val key = rememberSaveable { UUID.randomUUID().toString() }
            // Throws IllegalStateException with this message when no registry owner is provided in
            // the composition.
            val registryOwner = checkNotNull(LocalActivityResultRegistryOwner.current) {
                "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
            }
            val activityResultRegistry = registryOwner.activityResultRegistry
            // The holder and the returned launcher are remembered once. The effect below only
            // swaps the inner registration, so callers keep one stable launcher object.
            val realLauncher = remember { ActivityResultLauncherHolder<I>() }
            val returnedLauncher = remember { ManagedActivityResultLauncher<I, O>(realLauncher) }
            // Registers again whenever the registry, the key or the contract changes. onDispose
            // first unregisters the old registration, so only one is ever active for this key.
            DisposableEffect(activityResultRegistry, key, contract) {
                realLauncher.launcher = activityResultRegistry.register(key, contract) {
                    currentOnResult.value(it)
                }
                onDispose { realLauncher.unregister() }
            }
            return returnedLauncher
        }

        // Replaces every unspecified or null span and paragraph attribute with a concrete default,
        // so the returned style leaves nothing to a later merge. The layout direction is used only
        // to resolve the text direction.
        fun resolveDefaults(style: TextStyle, direction: LayoutDirection): TextStyle {
            val spanStyle = style.spanStyle
            val resolvedSpanStyle = SpanStyle(
                textForegroundStyle = spanStyle.textForegroundStyle.takeOrElse {
                    TextForegroundStyle.from(DefaultColor)
                },
                fontSize = if (spanStyle.fontSize.isUnspecified) DefaultFontSize else spanStyle.fontSize,
                fontWeight = spanStyle.fontWeight ?: FontWeight.Normal,
                fontStyle = spanStyle.fontStyle ?: FontStyle.Normal,
                fontSynthesis = spanStyle.fontSynthesis ?: FontSynthesis.All,
                fontFamily = spanStyle.fontFamily ?: FontFamily.Default,
                fontFeatureSettings = spanStyle.fontFeatureSettings ?: "",
                letterSpacing = if (spanStyle.letterSpacing.isUnspecified) {
                    DefaultLetterSpacing
                } else {
                    spanStyle.letterSpacing
                },
                baselineShift = spanStyle.baselineShift ?: BaselineShift.None,
                textGeometricTransform = spanStyle.textGeometricTransform ?: TextGeometricTransform.None,
                localeList = spanStyle.localeList ?: LocaleList.current,
                background = spanStyle.background.takeOrElse { DefaultBackgroundColor },
                textDecoration = spanStyle.textDecoration ?: TextDecoration.None,
                shadow = spanStyle.shadow ?: Shadow.None,
                platformStyle = spanStyle.platformStyle,
                drawStyle = spanStyle.drawStyle ?: Fill,
            )
            val paragraphStyle = style.paragraphStyle
            // Content becomes ContentOrLtr or ContentOrRtl, so script detection still runs with
            // the layout direction as fallback. Unspecified takes the layout direction outright,
            // and explicit values are kept. Example: Unspecified with Rtl gives Rtl, while Content
            // with Rtl gives ContentOrRtl.
            val textDirection = when {
                paragraphStyle.textDirection == TextDirection.Content -> when (direction) {
                    LayoutDirection.Ltr -> TextDirection.ContentOrLtr
                    LayoutDirection.Rtl -> TextDirection.ContentOrRtl
                }
                paragraphStyle.textDirection == TextDirection.Unspecified -> when (direction) {
                    LayoutDirection.Ltr -> TextDirection.Ltr
                    LayoutDirection.Rtl -> TextDirection.Rtl
                }
                else -> paragraphStyle.textDirection
            }
            val resolvedParagraphStyle = ParagraphStyle(
                textAlign = if (paragraphStyle.textAlign == TextAlign.Unspecified) {
                    TextAlign.Start
                } else {
                    paragraphStyle.textAlign
                },
                textDirection = textDirection,
                lineHeight = if (paragraphStyle.lineHeight.isUnspecified) {
                    DefaultLineHeight
                } else {
                    paragraphStyle.lineHeight
                },
                textIndent = paragraphStyle.textIndent ?: TextIndent.None,
                platformStyle = paragraphStyle.platformStyle,
                lineHeightStyle = paragraphStyle.lineHeightStyle,
                lineBreak = if (paragraphStyle.lineBreak == LineBreak.Unspecified) {
                    LineBreak.Simple
                } else {
                    paragraphStyle.lineBreak
                },
                hyphens = if (paragraphStyle.hyphens == Hyphens.Unspecified) {
                    Hyphens.None
                } else {
                    paragraphStyle.hyphens
                },
                textMotion = paragraphStyle.textMotion ?: TextMotion.Static,
            )
            // The top-level platformStyle is carried over from the input unchanged.
            return TextStyle(resolvedSpanStyle, resolvedParagraphStyle, style.platformStyle)
        }

        // The return type is Nothing, so calls can stand where a value is expected, such as the
        // right side of an elvis operator.
        fun throwIllegalArgumentException(message: String): Nothing {
            throw IllegalArgumentException(message)
        }

        // A null name or overview becomes an empty string, and null parts become an empty list.
        // Each part is mapped through toMedia, keeping the order of the DTO list.
        fun CollectionDetailDto.toCollectionDetail(): CollectionDetail = CollectionDetail(
            id,
            name ?: "",
            overview ?: "",
            posterPath,
            backdropPath,
            (parts ?: emptyList()).map { it.toMedia() },
        )

        // Certification lookup prefers the release-date entry whose iso equals region and falls
        // back to the US entry only when no region entry exists. If the region entry exists but
        // all of its certifications are blank, the result is null and the US entry is not tried.
        // Example: region "DE" absent with a US entry certified "PG-13" gives "PG-13".
        fun MovieDetailDto.toMovieDetail(region: String): MovieDetail {
            val countries = releaseDates?.results
            val certification = if (countries != null) {
                val country = countries.firstOrNull { it.iso == region }
                    ?: countries.firstOrNull { it.iso == "US" }
                country?.releaseDates?.firstOrNull { !it.certification.isNullOrBlank() }?.certification
            } else {
                null
            }
            // The summary exists only when belongsToCollection is non-null; a null collection name
            // becomes an empty string.
            val collection = belongsToCollection?.let {
                CollectionSummary(it.id, it.name ?: "", it.posterPath, it.backdropPath)
            }
            // Takes the keywords list when it is non-null, otherwise results, otherwise an empty
            // list.
            val keywordList = keywords?.keywords ?: keywords?.results ?: emptyList()
            // Title and original title each fall back to the other, then to an empty string. A
            // blank release date or homepage becomes null, and a runtime of zero or less becomes
            // null. imdbId prefers the top-level value over externalIds. Cast is sorted by its
            // order field, while crew keeps source order. Null nested lists become empty lists,
            // and production countries without a name are dropped.
            return MovieDetail(
                id,
                title ?: originalTitle ?: "",
                originalTitle ?: title ?: "",
                tagline ?: "",
                overview ?: "",
                posterPath,
                backdropPath,
                releaseDate?.takeIf { it.isNotBlank() },
                runtime?.takeIf { it > 0 },
                voteAverage,
                voteCount,
                popularity,
                (genres ?: emptyList()).map { it.toGenre() },
                status ?: "",
                budget,
                revenue,
                originalLanguage ?: "",
                (spokenLanguages ?: emptyList()).map { it.toSpokenLanguage() },
                (productionCompanies ?: emptyList()).map { it.toProductionCompany() },
                (productionCountries ?: emptyList()).mapNotNull { it.name },
                homepage?.takeIf { it.isNotBlank() },
                imdbId ?: externalIds?.imdbId,
                adult,
                certification,
                collection,
                (credits?.cast ?: emptyList()).map { it.toCastMember() }.sortedWith(compareBy { it.order }),
                (credits?.crew ?: emptyList()).map { it.toCrewMember() },
                mapVideos(videos?.results),
                similar?.toMediaPage()?.results ?: emptyList(),
                recommendations?.toMediaPage()?.results ?: emptyList(),
                mapImages(images?.backdrops),
                mapImages(images?.posters),
                mapImages(images?.logos),
                keywordList.map { Keyword(it.id, it.name ?: "") },
            )
        }

        // Horizontal row that starts with a menu button calling onOpenFilters. After it comes one
        // selected chip per active filter, and clicking a chip calls the clear callback for that
        // filter.
        @Composable
        fun FilterChips(
            filters: FilterState,
            genres: List<Genre>,
            onOpenFilters: () -> Unit,
            onClearGenre: () -> Unit,
            onClearYear: () -> Unit,
            onClearRating: () -> Unit,
            modifier: Modifier = Modifier,
        ) {
            val dimens = LocalDimens.current
            LazyRow(
                modifier = modifier,
                contentPadding = PaddingValues(horizontal = dimens.screenPadding),
                horizontalArrangement = Arrangement.spacedBy(dimens.spaceSmall),
            ) {
                item {
                    IconButton(onClick = onOpenFilters) {
                        Icon(Icons.Filled.Menu, contentDescription = null)
                    }
                }
                // The genre chip appears only when some genre in the list has the id held in
                // filters.genreId. With a genre id set but not found in genres, no genre chip
                // shows.
                val genreName = genres.firstOrNull { it.id == filters.genreId }?.name
                if (genreName != null) {
                    item { SelectableChip(genreName, true, onClearGenre) }
                }
                // The year and rating chips appear only when those values are non-null. Their
                // labels are the plain toString of the value.
                filters.year?.let { year ->
                    item { SelectableChip(year.toString(), true, onClearYear) }
                }
                filters.minRating?.let { rating ->
                    item { SelectableChip(rating.toString(), true, onClearRating) }
                }
            }
        }

        // Edits a local draft copy of the filters. Changes reach the caller only through onApply,
        // so dismissing the sheet drops any edits not yet applied.
        @Composable
        fun FilterSheet(
            filters: FilterState,
            genres: List<Genre>,
            onApply: (FilterState) -> Unit,
            onDismiss: () -> Unit,
            showSort: Boolean = true,
            sortOptions: List<SortOption> = SortOption.entries,
        ) {
            // Keyed on filters, so when the caller passes new filters the draft resets to them and
            // any edits not yet applied are lost.
            val draft = remember(filters) { mutableStateOf(filters) }
            val dimens = LocalDimens.current
            b_2.e(stringResource(2131755176), onDismiss) {
                Column(verticalArrangement = Arrangement.spacedBy(dimens.spaceMedium)) {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(dimens.spaceSmall)) {
                        // Tapping a genre always sets genreId to that genre. Tapping the selected
                        // chip again keeps it selected, because this sheet offers no way to clear
                        // the genre.
                        items(genres) { genre ->
                            SelectableChip(genre.name, draft.value.genreId == genre.id) {
                                draft.value = draft.value.copy(genreId = genre.id)
                            }
                        }
                    }
                    // With showSort false the sort row is hidden, and the draft keeps whatever
                    // sortOption it came in with.
                    if (showSort) {
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(dimens.spaceSmall)) {
                            items(sortOptions) { option ->
                                SelectableChip(option.name, draft.value.sortOption == option) {
                                    draft.value = draft.value.copy(sortOption = option)
                                }
                            }
                        }
                    }
                    // Hands over the draft but does not call onDismiss, so closing the sheet after
                    // applying is up to the caller.
                    Button(onClick = { onApply(draft.value) }) {
                        Icon(Icons.Filled.Check, contentDescription = null)
                    }
                }
            }
        }

        // Shows one Dialog for each dialog back-stack entry that is at least STARTED, or for every
        // entry in inspection mode. It also tells the navigator when each entry's transition is
        // complete.
        @Composable
        fun DialogHost(dialogNavigator: DialogNavigator) {
            val saveableStateHolder = rememberSaveableStateHolder()
            val dialogBackStackState = dialogNavigator.backStack.collectAsState()
            val dialogBackStack = dialogBackStackState.value
            val inspectionMode = LocalInspectionMode.current
            // Rebuilt whenever the back-stack list changes. It starts from entries that are
            // already started, so their dialogs appear without waiting for a lifecycle event.
            val visibleBackStack = remember(dialogBackStack) {
                SnapshotStateList<NavBackStackEntry>().apply {
                    addAll(
                        dialogBackStack.filter { entry ->
                            inspectionMode || entry.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                        },
                    )
                }
            }
            // Adds observers that add entries to this list on ON_START and remove them on ON_STOP,
            // keeping it current between back-stack changes.
            PopulateVisibleList(visibleBackStack, dialogBackStackState.value)
            val transitionInProgress by dialogNavigator.transitionInProgress.collectAsState()
            // Holds the entries whose dialog content is currently composed. Their transitions are
            // completed on dispose, not by the effect at the end.
            val dialogsToDispose = remember { SnapshotStateList<NavBackStackEntry>() }
            visibleBackStack.forEach { backStackEntry ->
                val destination = backStackEntry.destination as DialogNavigator.Destination
                Dialog(
                    onDismissRequest = { dialogNavigator.dismiss(backStackEntry) },
                    properties = destination.dialogProperties,
                ) {
                    // Records the entry when its content enters composition. When the content
                    // leaves, the entry's transition is completed and it is removed from the list,
                    // so a popped dialog finishes only after its content is gone.
                    DisposableEffect(backStackEntry) {
                        dialogsToDispose.add(backStackEntry)
                        onDispose {
                            dialogNavigator.onTransitionComplete(backStackEntry)
                            dialogsToDispose.remove(backStackEntry)
                        }
                    }
                    // Gives the destination content the entry's own lifecycle, view-model and
                    // saved-state owners, with saveable state scoped per entry through the shared
                    // holder.
                    backStackEntry.LocalOwnersProvider(saveableStateHolder) {
                        destination.content(backStackEntry)
                    }
                }
            }
            // Entries that are in transition but have no composed dialog content are completed at
            // once. Entries whose content is composed are left to the onDispose above.
            LaunchedEffect(transitionInProgress, dialogsToDispose) {
                transitionInProgress.forEach { entry ->
                    if (!dialogsToDispose.contains(entry)) {
                        dialogNavigator.onTransitionComplete(entry)
                    }
                }
            }
        }

        // Attaches one lifecycle observer per back-stack entry, so the visible list follows each
        // entry's start and stop events.
        @Composable
        fun PopulateVisibleList(
            visibleEntries: SnapshotStateList<NavBackStackEntry>,
            backStack: List<NavBackStackEntry>,
        ) {
            val isInspecting = LocalInspectionMode.current
            for (entry in backStack) {
                // Keyed on the entry's lifecycle. The observer is removed when the entry leaves
                // the back stack or the lifecycle object changes.
                DisposableEffect(entry.lifecycle) {
                    val observer = LifecycleEventObserver { _, event ->
                        if (isInspecting && !visibleEntries.contains(entry)) {
                            visibleEntries.add(entry)
                        }
                        // The contains check prevents duplicates, since DialogHost may already
                        // have put the entry in the list from its initial STARTED filter.
                        if (event == Lifecycle.Event.ON_START && !visibleEntries.contains(entry)) {
                            visibleEntries.add(entry)
                        }
                        // Removing the entry on ON_STOP drops its Dialog from composition, which
                        // runs the onDispose registered in DialogHost.
                        if (event == Lifecycle.Event.ON_STOP) {
                            visibleEntries.remove(entry)
                        }
                    }
                    entry.lifecycle.addObserver(observer)
                    onDispose { entry.lifecycle.removeObserver(observer) }
                }
            }
        }

        /**
         * Writes the trie node for byteStrings[fromIndex until toIndex] at [byteStringOffset] into [node];
         * child nodes are written after it and referenced by negative offsets.
         */
        fun buildTrieRecursive(
            nodeOffset: Long,
            node: Buffer,
            byteStringOffset: Int,
            byteStrings: ArrayList<ByteString>,
            fromIndex: Int,
            toIndex: Int,
            indexes: ArrayList<Int>,
        ) {
            // Local copy, because the range start moves forward when a string ends exactly at this
            // offset. The node format counts offsets in 4-byte ints from the start of the whole
            // trie. Bytes are grouped in adjacent runs, so byteStrings must be sorted for each
            // distinct byte to form a single run.
            var fromIndex = fromIndex
            // The range must be non-empty, and every string in it must be at least
            // byteStringOffset long, otherwise IllegalArgumentException is thrown.
            require(fromIndex < toIndex)
            for (i in fromIndex until toIndex) {
                require(byteStrings[i].size >= byteStringOffset)
            }
            var from = byteStrings[fromIndex]
            val to = byteStrings[toIndex - 1]
            var prefixIndex = -1
            // In sorted input, a string that ends exactly here comes first. Its index becomes this
            // node's prefix index, and it is dropped from the range. Example: for "a" and "ab" at
            // offset 1, prefixIndex is the index of "a" and only "ab" continues.
            if (byteStringOffset == from.size) {
                prefixIndex = indexes[fromIndex]
                fromIndex++
                from = byteStrings[fromIndex]
            }
            // If the first and last strings differ at this byte, there are at least two branches
            // and a select node is written. Otherwise every string shares the byte and a scan node
            // is written.
            if (from[byteStringOffset] != to[byteStringOffset]) {
                // Counts runs of equal bytes at this offset. Example: bytes a, a, b, c give 3
                // choices.
                var selectChoiceCount = 1
                for (i in fromIndex + 1 until toIndex) {
                    if (byteStrings[i - 1][byteStringOffset] != byteStrings[i][byteStringOffset]) {
                        selectChoiceCount++
                    }
                }
                // Children start after this node: its start, plus the ints already in node, plus 2
                // header ints, plus one byte and one target per choice. Example: empty node at
                // offset 0 with 3 choices puts children at 0 + 0 + 2 + 6 = 8.
                val childNodesOffset = nodeOffset + node.size / 4 + 2 + selectChoiceCount * 2
                // Header: a positive choice count, then the prefix index, or -1 when no string
                // ends at this node.
                node.writeInt(selectChoiceCount)
                node.writeInt(prefixIndex)
                for (i in fromIndex until toIndex) {
                    val rangeByte = byteStrings[i][byteStringOffset]
                    if (i == fromIndex || rangeByte != byteStrings[i - 1][byteStringOffset]) {
                        // Masked to 0..255, so the bytes are stored unsigned and stay in ascending
                        // order for sorted input.
                        node.writeInt(rangeByte.toInt() and 0xff)
                    }
                }
                val childNodes = Buffer()
                // Walks the runs again and writes one target per choice, in the same order as the
                // bytes above.
                var rangeStart = fromIndex
                while (rangeStart < toIndex) {
                    val rangeByte = byteStrings[rangeStart][byteStringOffset]
                    var rangeEnd = toIndex
                    for (i in rangeStart + 1 until toIndex) {
                        if (rangeByte != byteStrings[i][byteStringOffset]) {
                            rangeEnd = i
                            break
                        }
                    }
                    // A run holding a single string that ends right after this byte needs no
                    // child, so its result index is written directly as a non-negative value.
                    if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == byteStrings[rangeStart].size) {
                        node.writeInt(indexes[rangeStart])
                    } else {
                        // Pointers are stored negated so they can be told apart from result
                        // indexes, which are non-negative. The value adds the children buffered so
                        // far to childNodesOffset.
                        node.writeInt((childNodes.size / 4 + childNodesOffset).toInt() * -1)
                        buildTrieRecursive(
                            childNodesOffset,
                            childNodes,
                            byteStringOffset + 1,
                            byteStrings,
                            rangeStart,
                            rangeEnd,
                            indexes,
                        )
                    }
                    rangeStart = rangeEnd
                }
                // Appends the children right after this node's own ints, which is where
                // childNodesOffset expects them.
                node.writeAll(childNodes)
            } else {
                // In sorted input, the bytes the first and last strings share from this offset are
                // shared by every string in between. The count stops at the shorter of the two.
                var scanByteCount = 0
                for (i in byteStringOffset until minOf(from.size, to.size)) {
                    if (from[i] != to[i]) break
                    scanByteCount++
                }
                // Children start after 2 header ints, scanByteCount byte ints and one target int.
                // Example: 3 shared bytes in an empty node at offset 0 put children at 6.
                val childNodesOffset = nodeOffset + node.size / 4 + 2 + scanByteCount + 1L
                // A negative first int marks a scan node; select nodes start with a positive
                // choice count.
                node.writeInt(-scanByteCount)
                node.writeInt(prefixIndex)
                val scanEnd = byteStringOffset + scanByteCount
                for (i in byteStringOffset until scanEnd) {
                    node.writeInt(from[i].toInt() and 0xff)
                }
                // A single remaining string must end exactly where the scan stops, otherwise check
                // throws IllegalStateException. Its index then becomes the only target.
                if (fromIndex + 1 == toIndex) {
                    check(scanEnd == byteStrings[fromIndex].size)
                    node.writeInt(indexes[fromIndex])
                } else {
                    val childNodes = Buffer()
                    // childNodes is still empty here, so the pointer is simply -childNodesOffset.
                    node.writeInt((childNodes.size / 4 + childNodesOffset).toInt() * -1)
                    // Recurses at the offset where the strings diverge or one of them ends. That
                    // string then becomes the child's prefix index.
                    buildTrieRecursive(
                        childNodesOffset,
                        childNodes,
                        scanEnd,
                        byteStrings,
                        fromIndex,
                        toIndex,
                        indexes,
                    )
                    node.writeAll(childNodes)
                }
            }
        }

        // All four edges count as inside. Example: for a rect spanning 0 to 10 on both axes, the
        // point (10, 10) returns true.
        fun rectContains(rect: Rect, x: Float, y: Float): Boolean =
            x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y

        // Approximates the cube root of the receiver. A bit-level initial guess is refined by
        // Newton steps on x³ = this, each computing x - (x - this/x²)/3. Example: for 8 with guess
        // 2, the step gives 2 - (2 - 8/4)/3 = 2, a fixed point.
        fun Float.cbrt(): Float {
            // Bit-level initial estimate refined by two Newton-Raphson steps.
            var x = java.lang.Float.intBitsToFloat(
                ((java.lang.Float.floatToRawIntBits(this).toLong() and 0x1ffffffffL) / 3).toInt() + 709952852,
            )
            x -= (x - this / (x * x)) * (1f / 3f)
            x -= (x - this / (x * x)) * (1f / 3f)
            return x
        }

        // Builds the vector on the first call and stores it in movieIconCache, so later calls
        // return the same instance. materialIcon uses the standard 24-unit viewport the path
        // coordinates are drawn in.
        fun movieIcon(): ImageVector {
            movieIconCache?.let { return it }
            return materialIcon(name = "Filled.Movie") {
                materialPath {
                    moveTo(18.0f, 4.0f)
                    lineToRelative(2.0f, 4.0f)
                    horizontalLineToRelative(-3.0f)
                    lineToRelative(-2.0f, -4.0f)
                    horizontalLineToRelative(-2.0f)
                    lineToRelative(2.0f, 4.0f)
                    horizontalLineToRelative(-3.0f)
                    lineToRelative(-2.0f, -4.0f)
                    horizontalLineTo(8.0f)
                    lineToRelative(2.0f, 4.0f)
                    horizontalLineTo(7.0f)
                    lineTo(5.0f, 4.0f)
                    horizontalLineTo(4.0f)
                    curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    lineTo(2.0f, 18.0f)
                    curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    horizontalLineToRelative(16.0f)
                    curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    verticalLineTo(4.0f)
                    horizontalLineToRelative(-4.0f)
                    close()
                }
            }.also { movieIconCache = it }
        }

        // Looks first in NavigatorProvider's shared annotationNames cache. On a miss it reads
        // @Navigator.Name by reflection and caches the result, so each class is reflected at most
        // once after a success. A missing or empty name throws IllegalArgumentException.
        fun getNameForNavigator(navigatorClass: Class<*>): String {
            val annotationNames = NavigatorProvider.annotationNames
            var name = annotationNames[navigatorClass]
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(Navigator.Name::class.java)
                name = annotation?.value
                require(name != null && name.length > 0) {
                    "No @Navigator.Name annotation found for ${navigatorClass.simpleName}"
                }
                annotationNames[navigatorClass] = name
            }
            // Cannot fail: the require above ensures that name is non-null on this path.
            return name!!
        }

        // Stored in the database's backingFieldMap under a fixed key. Each database gets one
        // dispatcher over its query executor, created lazily, and repeated calls return that same
        // instance.
        fun getQueryDispatcher(db: RoomDatabase): CoroutineDispatcher {
            val backingFieldMap = db.backingFieldMap
            return backingFieldMap.getOrPut("QueryDispatcher") {
                db.queryExecutor.asCoroutineDispatcher()
            } as CoroutineDispatcher
        }

        // Same pattern over the transaction executor. The separate key keeps the query and
        // transaction dispatchers apart.
        fun getTransactionDispatcher(db: RoomDatabase): CoroutineDispatcher {
            val backingFieldMap = db.backingFieldMap
            return backingFieldMap.getOrPut("TransactionDispatcher") {
                db.transactionExecutor.asCoroutineDispatcher()
            } as CoroutineDispatcher
        }

        // Same caching as movieIcon, stored in translateIconCache.
        fun translateIcon(): ImageVector {
            translateIconCache?.let { return it }
            return materialIcon(name = "Filled.Translate") {
                materialPath {
                    moveTo(12.87f, 15.07f)
                    lineToRelative(-2.54f, -2.51f)
                    lineToRelative(0.03f, -0.03f)
                    curveToRelative(1.74f, -1.94f, 2.98f, -4.17f, 3.71f, -6.53f)
                    lineTo(17.0f, 6.0f)
                    lineTo(17.0f, 4.0f)
                    horizontalLineToRelative(-7.0f)
                    lineTo(10.0f, 2.0f)
                    lineTo(8.0f, 2.0f)
                    verticalLineToRelative(2.0f)
                    lineTo(1.0f, 4.0f)
                    verticalLineToRelative(1.99f)
                    horizontalLineToRelative(11.17f)
                    curveTo(11.5f, 7.92f, 10.44f, 9.75f, 9.0f, 11.35f)
                    curveTo(8.07f, 10.32f, 7.3f, 9.19f, 6.69f, 8.0f)
                    horizontalLineToRelative(-2.0f)
                    curveToRelative(0.73f, 1.63f, 1.73f, 3.17f, 2.98f, 4.56f)
                    lineToRelative(-5.09f, 5.02f)
                    lineTo(4.0f, 19.0f)
                    lineToRelative(5.0f, -5.0f)
                    lineToRelative(3.11f, 3.11f)
                    lineToRelative(0.76f, -2.04f)
                    close()
                    moveTo(18.5f, 10.0f)
                    horizontalLineToRelative(-2.0f)
                    lineTo(12.0f, 22.0f)
                    horizontalLineToRelative(2.0f)
                    lineToRelative(1.12f, -3.0f)
                    horizontalLineToRelative(4.75f)
                    lineTo(21.0f, 22.0f)
                    horizontalLineToRelative(2.0f)
                    lineToRelative(-4.5f, -12.0f)
                    close()
                    moveTo(15.88f, 17.0f)
                    lineToRelative(1.62f, -4.33f)
                    lineTo(19.12f, 17.0f)
                    horizontalLineToRelative(-3.24f)
                    close()
                }
            }.also { translateIconCache = it }
        }

        // Same caching as movieIcon, stored in visibilityOffIconCache.
        fun visibilityOffIcon(): ImageVector {
            visibilityOffIconCache?.let { return it }
            return materialIcon(name = "Filled.VisibilityOff") {
                materialPath {
                    moveTo(12.0f, 7.0f)
                    curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
                    curveToRelative(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f)
                    lineToRelative(2.92f, 2.92f)
                    curveToRelative(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f)
                    curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
                    curveToRelative(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f)
                    lineToRelative(2.16f, 2.16f)
                    curveTo(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f)
                    close()
                    moveTo(2.0f, 4.27f)
                    lineToRelative(2.28f, 2.28f)
                    lineToRelative(0.46f, 0.46f)
                    curveTo(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f)
                    curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
                    curveToRelative(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f)
                    lineToRelative(0.42f, 0.42f)
                    lineTo(19.73f, 22.0f)
                    lineTo(21.0f, 20.73f)
                    lineTo(3.27f, 3.0f)
                    lineTo(2.0f, 4.27f)
                    close()
                    moveTo(7.53f, 9.8f)
                    lineToRelative(1.55f, 1.55f)
                    curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                    curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                    curveToRelative(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f)
                    lineToRelative(1.55f, 1.55f)
                    curveToRelative(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f)
                    curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                    curveToRelative(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f)
                    close()
                    moveTo(11.84f, 9.02f)
                    lineToRelative(3.15f, 3.15f)
                    lineToRelative(0.02f, -0.16f)
                    curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                    lineToRelative(-0.17f, 0.01f)
                    close()
                }
            }.also { visibilityOffIconCache = it }
        }

        // Reuses the holder's wrapper while it still wraps this SQLiteDatabase. Otherwise it
        // creates a new wrapper and stores it in the holder, so calls for the same connection
        // share one FrameworkSQLiteDatabase.
        fun getWrappedDb(
            refHolder: FrameworkSQLiteOpenHelper.DBRefHolder,
            sqLiteDatabase: SQLiteDatabase,
        ): FrameworkSQLiteDatabase {
            var dbRef = refHolder.db
            if (dbRef == null || !dbRef.isDelegate(sqLiteDatabase)) {
                dbRef = FrameworkSQLiteDatabase(sqLiteDatabase)
                refHolder.db = dbRef
            }
            return dbRef
        }

        // Checks the code point's Unicode general category against seven punctuation categories.
        // Example: '-' is DASH_PUNCTUATION and returns true, while '+' is a math symbol and '$' a
        // currency symbol, so both return false.
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
                type == Character.DASH_PUNCTUATION.toInt() ||
                type == Character.END_PUNCTUATION.toInt() ||
                type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
                type == Character.OTHER_PUNCTUATION.toInt() ||
                type == Character.START_PUNCTUATION.toInt()
        }

        // Passes the chosen thread-safety mode straight to lazy.
        fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

        // lazy without a mode uses SYNCHRONIZED, so the initializer runs at most once even across
        // threads.
        fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

        // Fraction 0 gives start and 1 gives stop, with no clamping, so values outside that range
        // extrapolate. Example: start 10, stop 20, fraction 0.25 gives 0.25*20 + 0.75*10 = 12.5.
        fun lerp(start: Float, stop: Float, fraction: Float): Float = fraction * stop + (1 - fraction) * start

        // Unlike the Float overload, fraction comes first here. The result is rounded with
        // Math.round, which rounds halves up. Example: start 0, stop 10, fraction 0.25 gives 2.5,
        // which rounds to 3.
        fun lerp(fraction: Float, start: Int, stop: Int): Int =
            start + Math.round((stop - start).toDouble() * fraction).toInt()

        /** Multiplies the alpha of [color] by [alpha] unless [alpha] is NaN or at least 1. */
        fun modulateAlpha(alpha: Float, color: Color): Color =
            if (!alpha.isNaN() && alpha < 1f) color.copy(alpha = color.alpha * alpha) else color
    }
}
