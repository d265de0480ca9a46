/*
 * Collects top-level helpers for the app. Icon getters build a vector on first read, store it in a
 * mutable top-level field, and return that same instance on later reads. Mapping functions turn
 * remote DTOs into domain models: missing text becomes empty strings, blank dates become null,
 * missing lists become empty, and several lists are sorted. Compose screens read view model state
 * through collectStateWithLifecycle, which collects only while the lifecycle is at least STARTED.
 * ProvideEntryOwners makes a back-stack entry the owner seen by its content, and
 * ProvideSaveableEntryState relies on that when it creates its id view model. The rest are small
 * list checks, bit packing, SQLite binding and text-selection helpers.
 */
package app.common

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.LocalLifecycleOwner as PlatformLocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.sqlite.db.SupportSQLiteProgram

import android.support.v4.media.session.b_2

import browse.MediaListViewModel
import browse.SavedListViewModel

import com.fentenex.cinema.data.remote.dto.ContentRatingsDto
import com.fentenex.cinema.data.remote.dto.EpisodeDto
import com.fentenex.cinema.data.remote.dto.SeasonDetailDto
import com.fentenex.cinema.data.remote.dto.TvDetailDto
import com.fentenex.cinema.domain.model.Creator
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.EpisodeDetail
import com.fentenex.cinema.domain.model.EpisodeSummary
import com.fentenex.cinema.domain.model.Keyword
import com.fentenex.cinema.domain.model.MediaItem
import com.fentenex.cinema.domain.model.Network
import com.fentenex.cinema.domain.model.SeasonDetail
import com.fentenex.cinema.domain.model.SeasonSummary
import com.fentenex.cinema.domain.model.SortOption
import com.fentenex.cinema.domain.model.TvDetail

import components.EmptyState

import data.UpNextEntry

import image.TmdbImage

import java.lang.ref.WeakReference

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.serializer

import media.ImageType

import navstate.BackStackEntryIdViewModel

import routes.RouteDecoder
import routes.buildNavArguments

import theme.AppShapes
import theme.LocalDimensions

import upnext.UpNextEvent
import upnext.UpNextViewModel

import util.Formatters
import app.data.ImageUrls

@JvmField
var firstCachedIcon: ImageVector? = null

/**
 * Cache for getPasswordIcon; null until that getter first runs.
 */
@JvmField
var passwordIcon: ImageVector? = null

/**
 * Cache for getPlaylistPlayIcon; null until that getter first runs.
 */
@JvmField
var playlistPlayIcon: ImageVector? = null

/**
 * Cache for getSearchIcon; null until that getter first runs.
 */
@JvmField
var searchIcon: ImageVector? = null

/**
 * Cache for getSortIcon; null until that getter first runs.
 */
@JvmField
var sortIcon: ImageVector? = null

@JvmField
var sixthCachedIcon: ImageVector? = null

@JvmField
var seventhCachedIcon: ImageVector? = null

@JvmField
var eighthCachedIcon: ImageVector? = null

const val DEFAULT_COUNT: Int = 0
const val DEFAULT_INDEX: Int = 0
const val DEFAULT_OFFSET: Int = 0

/**
 * Returns the cached magnifier vector when it exists; otherwise it builds it, stores it in
 * searchIcon and returns it, so later reads skip the building.
 */
val getSearchIcon: ImageVector get() {
    searchIcon?.let { return it }

    // The viewport equals the dp size, so one path unit is drawn as one dp.
    val q = ImageVector.Builder("Filled.Search", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false).apply {
        val e = SolidColor(Color.Black)

        val r = PathBuilder()
        r.moveTo(15.5f, 14f)
        r.horizontalLineToRelative(-0.79f)
        r.lineToRelative(-0.28f, -0.27f)
        r.curveTo(15.41f, 12.59f, 16f, 11.11f, 16f, 9.5f)
        r.curveTo(16f, 5.91f, 13.09f, 3f, 9.5f, 3f)
        // reflectiveCurveTo mirrors the previous curve's second control point, so the lens outline
        // stays smooth where two curves join.
        r.reflectiveCurveTo(3f, 5.91f, 3f, 9.5f)
        r.reflectiveCurveTo(5.91f, 16f, 9.5f, 16f)
        r.curveToRelative(1.61f, 0f, 3.09f, -0.59f, 4.23f, -1.57f)
        r.lineToRelative(0.27f, 0.28f)
        r.verticalLineToRelative(0.79f)
        r.lineToRelative(5f, 4.99f)
        r.lineTo(20.49f, 19f)
        r.lineToRelative(-4.99f, -5f)
        r.close()
        r.moveTo(9.5f, 14f)
        r.curveTo(7.01f, 14f, 5f, 11.99f, 5f, 9.5f)
        r.reflectiveCurveTo(7.01f, 5f, 9.5f, 5f)
        r.reflectiveCurveTo(14f, 7.01f, 14f, 9.5f)
        r.reflectiveCurveTo(11.99f, 14f, 9.5f, 14f)
        r.close()
        // Both subpaths, the outline with handle and the inner circle, go in as one path with a
        // single fill.
        val list = r.nodes
        addPath(pathData = list, pathFillType = PathFillType.NonZero, fill = e)
    }
    searchIcon = q.build()
    return searchIcon!!
}

/**
 * Puts first in the high 32 bits and second in the low 32 bits. The mask stops sign extension: for
 * second = -1, toLong sets all 64 bits, and the OR would then erase first. Example: first 1 and
 * second 2 give 4294967296 + 2 = 4294967298.
 */
fun packIntPair(first: Int, second: Int): Long {
    return (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)
}

/**
 * Valid indices run from 0 to size - 1, so any index fails on an empty list. Example: index 3 on a
 * 3-element list throws.
 */
fun checkElementIndex(index: Int, list: List<*>) {
    if (index !in list.indices) {
        val size = list.size
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

/**
 * Checks the half-open range fromIndex until toIndex. The order test runs first, so (5, 2) reports
 * an order error even when 5 exceeds the size. Equal indices form an empty range and pass, and
 * toIndex may equal the size.
 */
fun checkRangeBounds(list: List<*>, fromIndex: Int, toIndex: Int) {
    val size = list.size
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

/**
 * Binds each argument at its 1-based position by runtime type. A null array binds nothing.
 */
fun bindArgs(statement: SupportSQLiteProgram, args: Array<Any?>?) {
    if (args == null) return
    args.forEachIndexed { index, arg ->
        // SQLite bind positions start at 1
        val position = index + 1
        when (arg) {
            // Smaller integer types widen to Long and Float widens to Double. Boolean becomes 1 or
            // 0. Any other type throws, and by then the earlier positions are already bound.
            null -> statement.bindNull(position)
            is ByteArray -> statement.bindBlob(position, arg)
            is Float -> statement.bindDouble(position, arg.toDouble())
            is Double -> statement.bindDouble(position, arg)
            is Long -> statement.bindLong(position, arg)
            is Int -> statement.bindLong(position, arg.toLong())
            is Short -> statement.bindLong(position, arg.toLong())
            is Byte -> statement.bindLong(position, arg.toLong())
            is String -> statement.bindString(position, arg)
            is Boolean -> statement.bindLong(position, if (arg) 1L else 0L)
            else -> throw IllegalArgumentException("Cannot bind $arg at index $position Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String")
        }
    }
}

/**
 * Rebuilds a routeClass instance from the values in handle. It gets the class's serializer, asks
 * buildNavArguments for its arguments with an empty custom type map, records each argument's name
 * and NavType, and lets RouteDecoder read those names from handle while decoding.
 */
fun serializeToStore(handle: SavedStateHandle, routeClass: KClass<*>): Any {
    val typeMap = emptyMap<KType, NavType<*>>()
    val resultMap = LinkedHashMap<String, NavType<Any?>>()
    val serializer = serializer(routeClass)
    for (argument in buildNavArguments(serializer, typeMap)) {
        resultMap[argument.name] = argument.argument.type
    }
    return RouteDecoder(handle, resultMap).decode(serializer)
}

/**
 * showId comes from the caller and is passed to every episode. Episodes sort by episode number and
 * cast by order. Crew keeps the response order.
 */
fun SeasonDetailDto.toSeasonDetail(showId: Int): SeasonDetail {
    val dto = this
    return SeasonDetail(
        id = dto.id,
        showId = showId,
        seasonNumber = dto.seasonNumber,
        name = dto.name ?: "",
        overview = dto.overview ?: "",
        posterPath = dto.posterPath,
        airDate = dto.airDate?.takeIf { it.isNotBlank() },
        voteAverage = dto.voteAverage,
        episodes = (dto.episodes ?: emptyList()).map { it.toEpisode(showId) }.sortedBy { it.episodeNumber },
        cast = (dto.credits?.cast ?: emptyList()).map { it.toCastMember() }.sortedBy { it.order },
        crew = (dto.credits?.crew ?: emptyList()).map { it.toCrewMember() },
        videos = dto.videos?.results.toVideos(),
    )
}

/**
 * A zero or negative runtime becomes null, and a blank air date becomes null. Guest stars come
 * from the top-level list first, then from credits. Because ?: only checks for null, an empty
 * top-level list still beats a filled credits list. Crew is chosen the same way.
 */
fun EpisodeDto.toEpisode(showId: Int): Episode = Episode(
    id = id,
    // The episode's own show id wins over the one passed in
    showId = this.showId ?: showId,
    seasonNumber = seasonNumber,
    episodeNumber = episodeNumber,
    name = name ?: "",
    overview = overview ?: "",
    stillPath = stillPath,
    airDate = airDate?.takeIf { it.isNotBlank() },
    runtime = runtime?.takeIf { it > 0 },
    voteAverage = voteAverage,
    voteCount = voteCount,
    productionCode = productionCode ?: "",
    episodeType = episodeType ?: "",
    guestStars = (guestStars ?: credits?.guestStars ?: emptyList()).map { it.toCastMember() },
    crew = (crew ?: credits?.crew ?: emptyList()).map { it.toCrewMember() },
)

/**
 * Applies the same clean-up as toEpisode to the shared fields but carries no show id, people or
 * episode type. toTvDetail uses it for the last and next episode.
 */
fun EpisodeDto.toEpisodeSummary(): EpisodeSummary = EpisodeSummary(
    id = id,
    seasonNumber = seasonNumber,
    episodeNumber = episodeNumber,
    name = name ?: "",
    overview = overview ?: "",
    stillPath = stillPath,
    airDate = airDate?.takeIf { it.isNotBlank() },
    runtime = runtime?.takeIf { it > 0 },
    voteAverage = voteAverage,
    voteCount = voteCount,
)

/**
 * guestStars here come from credits.cast sorted by order. The embedded episode's guestStars come
 * from the guestStars fields instead, so the two lists can differ.
 */
fun EpisodeDto.toEpisodeDetail(showId: Int): EpisodeDetail = EpisodeDetail(
    episode = toEpisode(showId),
    videos = videos?.results.toVideos(),
    stills = images?.stills.toImageAssets(),
    guestStars = (credits?.cast ?: emptyList()).map { it.toCastMember() }.sortedBy { it.order },
)

/**
 * Wraps the throwable in Result's Failure holder, which the suppressions let this file reach.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
fun toFailure(
    exception: Throwable,
): Result.Failure = Result.Failure(exception)

/**
 * Rethrows the stored exception when value is a Failure holder. Any other value, null included,
 * returns normally.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun throwIfFailure(value: Any?) {
    if (value is Result.Failure) {
        throw value.exception
    }
}

/**
 * Name and originalName fall back on each other, then on an empty string. Blank dates and a blank
 * homepage become null, zero or negative run times are dropped, seasons sort by season number, and
 * cast sorts by order.
 */
fun TvDetailDto.toTvDetail(region: String): TvDetail {
    val dto = this
    // Chooses the rating for region through extractCertification.
    val rating = extractCertification(dto.contentRatings, region)
    // Aggregate credits are preferred when they contain anyone
    val aggregateCast = dto.aggregateCredits?.cast?.takeIf { it.isNotEmpty() }
        ?: dto.credits?.cast
        ?: emptyList()
    // Chosen separately from cast, so cast can come from aggregate credits while crew comes from
    // plain credits. Example: an empty aggregate crew with five crew in credits gives those five.
    val aggregateCrew = dto.aggregateCredits?.crew?.takeIf { it.isNotEmpty() }
        ?: dto.credits?.crew
        ?: emptyList()

    // Similar and recommended titles keep only the results of toPagedTvResult. For keywords,
    // results is preferred over keywords.
    return TvDetail(
        id = dto.id,
        name = dto.name ?: dto.originalName ?: "",
        originalName = dto.originalName ?: dto.name ?: "",
        tagline = dto.tagline ?: "",
        overview = dto.overview ?: "",
        posterPath = dto.posterPath,
        backdropPath = dto.backdropPath,
        firstAirDate = dto.firstAirDate?.takeIf { it.isNotBlank() },
        lastAirDate = dto.lastAirDate?.takeIf { it.isNotBlank() },
        episodeRunTime = (dto.episodeRunTime ?: emptyList()).filter { it > 0 },
        voteAverage = dto.voteAverage,
        voteCount = dto.voteCount,
        popularity = dto.popularity,
        genres = (dto.genres ?: emptyList()).map { it.toGenre() },
        status = dto.status ?: "",
        type = dto.type ?: "",
        inProduction = dto.inProduction,
        numberOfSeasons = dto.numberOfSeasons,
        numberOfEpisodes = dto.numberOfEpisodes,
        originalLanguage = dto.originalLanguage ?: "",
        spokenLanguages = (dto.spokenLanguages ?: emptyList()).map { it.toSpokenLanguage() },
        networks = (dto.networks ?: emptyList()).map { Network(it.id, it.name ?: "", it.logoPath, it.originCountry ?: "") },
        productionCompanies = (dto.productionCompanies ?: emptyList()).map { it.toProductionCompany() },
        originCountry = dto.originCountry ?: emptyList(),
        createdBy = (dto.createdBy ?: emptyList()).map { Creator(it.id, it.name ?: "", it.profilePath) },
        homepage = dto.homepage?.takeIf { it.isNotBlank() },
        imdbId = dto.externalIds?.imdbId,
        adult = dto.adult,
        certification = rating,
        seasons = (dto.seasons ?: emptyList()).map { season ->
            SeasonSummary(
                id = season.id,
                seasonNumber = season.seasonNumber,
                name = season.name ?: "",
                overview = season.overview ?: "",
                posterPath = season.posterPath,
                airDate = season.airDate?.takeIf { it.isNotBlank() },
                episodeCount = season.episodeCount,
                voteAverage = season.voteAverage,
            )
        }.sortedBy { it.seasonNumber },
        lastEpisodeToAir = dto.lastEpisodeToAir?.toEpisodeSummary(),
        nextEpisodeToAir = dto.nextEpisodeToAir?.toEpisodeSummary(),
        cast = aggregateCast.map { it.toCastMember() }.sortedBy { it.order },
        crew = aggregateCrew.map { it.toCrewMember() },
        videos = dto.videos?.results.toVideos(),
        similar = dto.similar?.let { toPagedTvResult(it).results } ?: emptyList(),
        recommendations = dto.recommendations?.let { toPagedTvResult(it).results } ?: emptyList(),
        backdrops = dto.images?.backdrops.toImageAssets(),
        posters = dto.images?.posters.toImageAssets(),
        logos = dto.images?.logos.toImageAssets(),
        keywords = (dto.keywords?.results ?: dto.keywords?.keywords ?: emptyList())
            .map { Keyword(it.id, it.name ?: "") },
    )
}

// Rating for the region, else the US one, else the first listed
private fun extractCertification(
    ratings: ContentRatingsDto?,
    region: String,
): String? {
    // With no ratings block the result is null; an empty results list also ends in null through
    // firstOrNull.
    val results = ratings?.results ?: return null
    val match = results.firstOrNull { it.iso == region }
        ?: results.firstOrNull { it.iso == "US" }
        ?: results.firstOrNull()
    // A blank rating counts as none. A blank match does not fall through to the US or first entry;
    // it yields null.
    return match?.rating?.takeIf { it.isNotBlank() }
}

fun intsEqual(first: Int, otherInt: Int): Boolean {
    return first == otherInt
}

/**
 * Math.round on a Float rounds half up: 2.5 gives 3 and -2.5 gives -2.
 */
fun roundOffsetToPixels(offset: Offset): IntOffset {
    val x = Math.round(offset.x)
    val y = Math.round(offset.y)
    return IntOffset(x, y)
}

/**
 * Moves a selection as if the text in change were deleted. It uses the ordered min and max, so a
 * reversed selection is handled like a forward one and the result is always forward. A selection
 * wholly before the change is returned as it is.
 */
fun adjustSelectionRange(selection: TextRange, change: TextRange): TextRange {
    var start = selection.min
    var end = selection.max
    // True when the two ranges share at least one character.
    if (change.min < selection.max && selection.min < change.max) {
        if (change.min <= selection.min && selection.max <= change.max) {
            // Change covers the whole selection
            start = change.min
            end = start
        } else if (selection.min <= change.min && change.max <= selection.max) {
            // Change lies inside the selection
            end -= change.length
        } else {
            // Change overlaps one edge of the selection
            val changeStart = change.min
            // Inside the overlap branch start is always below change.max, so this test only asks
            // whether the change starts after the selection. Example: selection (2, 8) and change
            // (5, 10) give (2, 5). Selection (4, 10) and change (2, 6) give (2, 6).
            if (start >= change.max || changeStart > start) {
                end = change.min
            } else {
                start = change.min
                end -= change.length
            }
        }
    } else if (end > change.min) {
        // Change lies entirely before the selection
        start -= change.length
        // Example: selection (10, 12) and change (2, 5), length 3, give (7, 9).
        end -= change.length
    }
    return TextRange(start, end)
}

/**
 * Always calls createViewModel without a key, so the store holds one instance per class.
 */
@Composable
fun <VM : ViewModel> resolveViewModel(
    modelClass: Class<VM>,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory,
    extras: CreationExtras,
): VM = createViewModel(owner, modelClass.kotlin, null, factory, extras)

/**
 * Uses the given factory if there is one; otherwise the owner's default factory with extras;
 * otherwise a provider built from the owner alone.
 */
fun <VM : ViewModel> createViewModel(
    owner: ViewModelStoreOwner,
    modelClass: KClass<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): VM {
    val provider = if (factory != null) {
        ViewModelProvider.create(owner.viewModelStore, factory, extras)
    } else if (owner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider.create(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
    } else {
        ViewModelProvider.create(owner)
    }
    // With a key the store keeps one instance per key, so one class can have several instances.
    // Without a key it keeps one instance per class.
    return if (key != null) provider[key, modelClass] else provider[modelClass]
}

/**
 * Keeps one callback for the life of this composition. The callback always runs the newest onBack.
 */
@Composable
fun BackPressHandler(enabled: Boolean = true, onBack: () -> Unit) {
    // Lets the remembered callback reach the latest lambda without being rebuilt.
    val currentOnBack by rememberUpdatedState(onBack)
    val backCallback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBack()
            }
        }
    }
    // Runs after each committed composition, so toggling enabled needs no re-registration.
    SideEffect {
        backCallback.isEnabled = enabled
    }
    // Throws if no dispatcher owner is in scope.
    val dispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
    val backDispatcher = dispatcherOwner.onBackPressedDispatcher
    val lifecycleOwner = PlatformLocalLifecycleOwner.current
    // Registers again when the lifecycle owner or dispatcher changes, and removes the callback
    // when this leaves composition.
    DisposableEffect(lifecycleOwner, backDispatcher) {
        // Tied to lifecycleOwner, so the dispatcher holds the callback only while that owner is at
        // least STARTED.
        backDispatcher.addCallback(lifecycleOwner, backCallback)
        onDispose {
            backCallback.remove()
        }
    }
}

/**
 * Tapping the row calls onClick. The close button handles its own tap and calls only onRemove.
 */
@Composable
fun UpNextRow(entry: UpNextEntry, onClick: () -> Unit, onRemove: () -> Unit) {
    val dimens = LocalDimensions.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = dimens.screenPadding, vertical = dimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TmdbImage(
            ImageUrls.backdropUrl(entry.stillPath),
            entry.episodeName,
            Modifier
                .size(dimens.thumbnailWidth, dimens.thumbnailHeight)
                .clip(AppShapes.thumbnail),
            type = ImageType.BACKDROP,
        )
        Spacer(Modifier.width(dimens.itemSpacing))
        // Takes the width left after the image and the button, so long text is cut with an
        // ellipsis and the button stays at the end.
        Column(Modifier.weight(1f)) {
            Text(
                text = entry.showName,
                color = MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
            // The episode code and the episode name are joined by two spaces.
            Text(
                text = Formatters.episodeCode(entry.seasonNumber, entry.episodeNumber) + "  " + entry.episodeName,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        IconButton(onClick = onRemove) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * Shows nothing while loading. With no items it shows an empty-state panel with a back action;
 * otherwise it shows a lazy list of rows.
 */
@Composable
fun UpNextScreen(
    onBack: () -> Unit,
    onPlay: (UpNextEntry) -> Unit,
    viewModel: UpNextViewModel = hiltViewModel(),
) {
    val state by collectStateWithLifecycle(viewModel.state)
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val dimens = LocalDimensions.current
    // Keyed on Unit, so it starts collecting once on entering composition. showSnackbar suspends,
    // so any later event waits until the current snackbar is dismissed.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                is UpNextEvent.Play -> onPlay(event.entry)
                is UpNextEvent.ShowMessage -> snackbarHostState.showSnackbar(context.getString(event.messageRes))
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        b_2.f(stringResource(2131755171), onBack) {
            // The clear-all action appears only when the list has items.
            if (state.items.isNotEmpty()) {
                IconButton(onClick = { viewModel.clearAll() }) {
                    Icon(Icons.Filled.Delete, contentDescription = null)
                }
            }
        }
        if (state.isLoading) {
            // Nothing is shown while loading
        } else if (state.items.isEmpty() && !state.isLoading) {
            EmptyState(
                getPlaylistPlayIcon,
                stringResource(2131755170),
                stringResource(2131755169),
                Modifier.fillMaxWidth().weight(1f),
                stringResource(2131755057),
                onBack,
            )
        } else {
            LazyColumn(contentPadding = PaddingValues(bottom = dimens.listBottomPadding)) {
                // Each row forwards taps to play and remove on the view model for its own entry.
                items(state.items) { entry ->
                    UpNextRow(
                        entry = entry,
                        onClick = { viewModel.play(entry) },
                        onRemove = { viewModel.remove(entry) },
                    )
                }
            }
        }
    }
    Box(Modifier.fillMaxSize()) {
        // Aligned at the bottom centre and lifted by the snackbar padding.
        SnackbarHost(
            snackbarHostState,
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = dimens.snackbarPadding),
        )
    }
}

@Composable
fun MediaCategoryScreen(
    onBack: () -> Unit,
    onMediaClick: (MediaItem) -> Unit,
    viewModel: MediaListViewModel = hiltViewModel(),
) {
    val state by collectStateWithLifecycle(viewModel.state)
    // A blank title falls back to the screen's string resource
    val title = if (state.title.isBlank()) stringResource(state.titleRes) else state.title
    // The subtitle shows the formatted total only when it is above zero; otherwise it is null.
    val subtitle = state.page.totalResults.takeIf { it > 0 }?.let {
        stringResource(2131755181, Formatters.formatCount(it))
    }
    MediaListScreen(
        title,
        subtitle,
        state.page,
        onBack,
        onMediaClick,
        { viewModel.loadMore() },
        { viewModel.retry() },
        isLoading = state.isLoading,
        hasError = state.hasError,
    )
}

/**
 * Makes entry the view model store, lifecycle and saved-state owner for content, so anything
 * created inside is scoped to that back-stack entry. ProvideSaveableEntryState reads
 * LocalViewModelStoreOwner, so it must run inside this provider.
 */
@Composable
fun ProvideEntryOwners(
    entry: NavBackStackEntry,
    holder: SaveableStateHolder,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides entry,
        LocalLifecycleOwner provides entry,
        LocalSavedStateRegistryOwner provides entry,
    ) {
        ProvideSaveableEntryState(holder, content)
    }
}

/**
 * Works like MediaCategoryScreen, but with a fixed title and a clear action that shows when
 * state.showClear is true.
 */
@Composable
fun SavedMediaScreen(
    onBack: () -> Unit,
    onMediaClick: (MediaItem) -> Unit,
    viewModel: SavedListViewModel = hiltViewModel(),
) {
    val state by collectStateWithLifecycle(viewModel.state)
    val title = stringResource(2131755215)
    val subtitle = state.page.totalResults.takeIf { it > 0 }?.let {
        stringResource(2131755181, Formatters.formatCount(it))
    }
    MediaListScreen(
        title,
        subtitle,
        state.page,
        onBack,
        onMediaClick,
        { viewModel.loadMore() },
        { viewModel.retry() },
        isLoading = state.isLoading,
        hasError = state.hasError,
        onClear = { viewModel.clear() },
        showClear = state.showClear,
    )
}

/**
 * Content's saveable state is stored in holder under the id of a view model held by the current
 * owner. That id therefore stays stable for as long as the view model lives.
 */
@Composable
fun ProvideSaveableEntryState(holder: SaveableStateHolder, content: @Composable () -> Unit) {
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Owners without a default factory get empty extras.
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    // Passes no key and no factory, so the owner's default factory is used when it has one. Every
    // recomposition gets the same instance back from the store.
    val entryIdViewModel = createViewModel(owner, BackStackEntryIdViewModel::class, null, null, extras)
    // Set again on every recomposition. The weak reference does not keep holder alive.
    entryIdViewModel.saveableStateHolderRef = WeakReference(holder)
    holder.SaveableStateProvider(entryIdViewModel.id, content)
}

/**
 * Starts with flow.value. While the lifecycle is at least STARTED it copies each emission into the
 * state. Below STARTED the collection is cancelled and the last value stays; it restarts on the
 * next start. A new lifecycle or flow restarts the producer.
 */
@Composable
fun <T> collectStateWithLifecycle(flow: StateFlow<T>): State<T> {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val minActiveState = Lifecycle.State.STARTED
    val context: CoroutineContext = EmptyCoroutineContext
    return produceState(flow.value, lifecycle, minActiveState, context, flow) {
        lifecycle.repeatOnLifecycle(minActiveState) {
            flow.collect { value = it }
        }
    }
}

/**
 * Writes count question marks separated by commas, with no trailing comma. Example: 3 gives ?,?,?.
 * Zero or a negative count appends nothing.
 */
fun appendPlaceholders(builder: StringBuilder, count: Int) {
    for (i in 0 until count) {
        builder.append("?")
        if (i < count - 1) builder.append(",")
    }
}

/**
 * Example: table users with type INSERT gives the backquoted name
 * `room_table_modification_trigger_users_INSERT`.
 */
fun triggerTableName(tableName: String, triggerType: String): String {
    return "`room_table_modification_trigger_${tableName}_$triggerType`"
}

/**
 * Uses the same cache-then-build pattern as getSearchIcon, but each shape is a separate path with
 * its own brush. The shapes are bars 11, 11 and 7 units wide and 2 tall at y 10, 6 and 14, plus a
 * triangle with corners (16, 13), (16, 21) and (22, 17).
 */
val getPlaylistPlayIcon: ImageVector get() {
    playlistPlayIcon?.let { return it }

    val q = ImageVector.Builder("Filled.PlaylistPlay", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false).apply {
        val b = Color.Black
        val e = SolidColor(b)

        val e1 = mutableListOf<PathNode>()
        e1.add(PathNode.MoveTo(3f, 10f))
        e1.add(PathNode.RelativeHorizontalTo(11f))
        e1.add(PathNode.RelativeVerticalTo(2f))
        e1.add(PathNode.RelativeHorizontalTo(-11f))
        val list = e1
        // One Close node object ends all four node lists.
        val c2 = PathNode.Close
        list.add(c2)
        addPath(pathData = list, pathFillType = PathFillType.NonZero, fill = e)
        val e2 = SolidColor(b)

        val e3 = mutableListOf<PathNode>()
        e3.add(PathNode.MoveTo(3f, 6f))
        e3.add(PathNode.RelativeHorizontalTo(11f))
        e3.add(PathNode.RelativeVerticalTo(2f))
        e3.add(PathNode.RelativeHorizontalTo(-11f))
        val list2 = e3
        list2.add(c2)
        addPath(pathData = list2, pathFillType = PathFillType.NonZero, fill = e2)
        val e4 = SolidColor(b)

        val e5 = mutableListOf<PathNode>()
        e5.add(PathNode.MoveTo(3f, 14f))
        e5.add(PathNode.RelativeHorizontalTo(7f))
        e5.add(PathNode.RelativeVerticalTo(2f))
        e5.add(PathNode.RelativeHorizontalTo(-7f))
        val list3 = e5
        list3.add(c2)
        addPath(pathData = list3, pathFillType = PathFillType.NonZero, fill = e4)
        val e6 = SolidColor(b)

        val e7 = mutableListOf<PathNode>()
        e7.add(PathNode.MoveTo(16f, 13f))
        e7.add(PathNode.RelativeLineTo(0f, 8f))
        e7.add(PathNode.RelativeLineTo(6f, -4f))
        val list4 = e7
        list4.add(c2)
        addPath(pathData = list4, pathFillType = PathFillType.NonZero, fill = e6)
    }
    playlistPlayIcon = q.build()

    return playlistPlayIcon!!
}

/**
 * Builds a single path: a bar from x 2 to 22 between y 17 and 19, followed by three closed
 * star-like marks in a row above it.
 */
val getPasswordIcon: ImageVector get() {
    passwordIcon?.let { return it }

    val q = ImageVector.Builder("Filled.Password", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false).apply {
        val e = SolidColor(Color.Black)

        val r = PathBuilder()
        r.moveTo(2f, 17f)
        r.horizontalLineToRelative(20f)
        r.verticalLineToRelative(2f)
        r.horizontalLineTo(2f)
        r.verticalLineTo(17f)
        r.close()
        r.moveTo(3.15f, 12.95f)
        r.lineTo(4f, 11.47f)
        r.lineToRelative(0.85f, 1.48f)
        r.lineToRelative(1.3f, -0.75f)
        r.lineTo(5.3f, 10.72f)
        r.horizontalLineTo(7f)
        r.verticalLineToRelative(-1.5f)
        r.horizontalLineTo(5.3f)
        r.lineToRelative(0.85f, -1.47f)
        r.lineTo(4.85f, 7f)
        r.lineTo(4f, 8.47f)
        r.lineTo(3.15f, 7f)
        r.lineToRelative(-1.3f, 0.75f)
        r.lineTo(2.7f, 9.22f)
        r.horizontalLineTo(1f)
        r.verticalLineToRelative(1.5f)
        r.horizontalLineToRelative(1.7f)
        r.lineTo(1.85f, 12.2f)
        r.lineTo(3.15f, 12.95f)
        r.close()
        r.moveTo(9.85f, 12.2f)
        r.lineToRelative(1.3f, 0.75f)
        r.lineTo(12f, 11.47f)
        r.lineToRelative(0.85f, 1.48f)
        r.lineToRelative(1.3f, -0.75f)
        r.lineToRelative(-0.85f, -1.48f)
        r.horizontalLineTo(15f)
        r.verticalLineToRelative(-1.5f)
        r.horizontalLineToRelative(-1.7f)
        r.lineToRelative(0.85f, -1.47f)
        r.lineTo(12.85f, 7f)
        r.lineTo(12f, 8.47f)
        r.lineTo(11.15f, 7f)
        r.lineToRelative(-1.3f, 0.75f)
        r.lineToRelative(0.85f, 1.47f)
        r.horizontalLineTo(9f)
        r.verticalLineToRelative(1.5f)
        r.horizontalLineToRelative(1.7f)
        r.lineTo(9.85f, 12.2f)
        r.close()
        r.moveTo(23f, 9.22f)
        r.horizontalLineToRelative(-1.7f)
        r.lineToRelative(0.85f, -1.47f)
        r.lineTo(20.85f, 7f)
        r.lineTo(20f, 8.47f)
        r.lineTo(19.15f, 7f)
        r.lineToRelative(-1.3f, 0.75f)
        r.lineToRelative(0.85f, 1.47f)
        r.horizontalLineTo(17f)
        r.verticalLineToRelative(1.5f)
        r.horizontalLineToRelative(1.7f)
        r.lineToRelative(-0.85f, 1.48f)
        r.lineToRelative(1.3f, 0.75f)
        r.lineTo(20f, 11.47f)
        r.lineToRelative(0.85f, 1.48f)
        r.lineToRelative(1.3f, -0.75f)
        r.lineToRelative(-0.85f, -1.48f)
        r.horizontalLineTo(23f)
        r.verticalLineTo(9.22f)
        r.close()
        val list = r.nodes
        addPath(pathData = list, pathFillType = PathFillType.NonZero, fill = e)
    }
    passwordIcon = q.build()

    return passwordIcon!!
}

/**
 * Builds three bars 2 units tall: 18 wide at y 6 to 8, 12 wide at y 11 to 13, and 6 wide at y 16
 * to 18.
 */
val getSortIcon: ImageVector get() {
    sortIcon?.let { return it }

    val q = ImageVector.Builder("Filled.Sort", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false).apply {
        val e = SolidColor(Color.Black)

        val r = PathBuilder()
        r.moveTo(3f, 18f)
        r.horizontalLineToRelative(6f)
        r.verticalLineToRelative(-2f)
        r.lineTo(3f, 16f)
        r.verticalLineToRelative(2f)
        r.close()
        r.moveTo(3f, 6f)
        r.verticalLineToRelative(2f)
        r.horizontalLineToRelative(18f)
        r.lineTo(21f, 6f)
        r.lineTo(3f, 6f)
        r.close()
        r.moveTo(3f, 13f)
        r.horizontalLineToRelative(12f)
        r.verticalLineToRelative(-2f)
        r.lineTo(3f, 11f)
        r.verticalLineToRelative(2f)
        r.close()
        val list = r.nodes
        addPath(pathData = list, pathFillType = PathFillType.NonZero, fill = e)
    }
    sortIcon = q.build()

    return sortIcon!!
}

/**
 * Maps each sort option to its label resource. The when has no else branch, so adding a SortOption
 * value stops compilation here until it gets an entry.
 */
val SortOption.stringRes: Int get() = when (this) {
    SortOption.POPULARITY -> 2131755185
    SortOption.RATING -> 2131755186
    SortOption.NEWEST -> 2131755183
    SortOption.OLDEST -> 2131755184
    SortOption.TITLE -> 2131755188
    SortOption.REVENUE -> 2131755187
}
