/*
 * Adapts one flow into another: each incoming value is cast to the type that the fixed mode
 * expects, and a derived value is passed to the wrapped collector. Most modes emit exactly once
 * per input. They either project one section of a settings object, map an entity list to domain
 * items, or unwrap a nullable row. Modes 24 to 26 and 28 may emit nothing, and mode 0 may throw
 * instead of emitting. An input of the wrong type fails at its first cast with a
 * ClassCastException, and any mode without its own branch falls through to the search-state
 * pairing.
 */
package app.observer

import B1.U_2
import B1.W_2
import B1.c_2
import B1.d0_2
import B1.f0_2
import app.download.entity.DownloadEntity
import app.download.entity.RecentSearchEntity
import app.download.entity.WatchHistoryEntity
import app.download.entity.WatchlistEntity
import app.language.LanguageOptions
import app.search2.SearchUiState
import com.fentenex.cinema.domain.model.LanguageSettings
import com.fentenex.cinema.domain.model.UserSettings
import com.fentenex.cinema.domain.model.WatchlistItem
import kotlinx.coroutines.flow.FlowCollector
import netcheck.LockStatusEvent
import java.io.File
import kotlin.math.roundToInt

/**
 * Forwards each upstream value to [downstream] after applying the mapping selected by [mode].
 */
class SettingsFlowMapper<I, O>(
    val downstream: FlowCollector<O>,
    val mode: Int
) : FlowCollector<I> {
    /**
     * The value is forwarded by calling downstream.emit directly, so the downstream collector's
     * suspension and cancellation reach the upstream producer, and nothing is buffered or kept
     * between calls.
     */
    override suspend fun emit(value: I) {
        when (mode) {
            0 -> {
                // The when has no else branch, so it covers every case of d0_2. Only the c_2 case
                // yields a value. The W_2 case rethrows its b into the collecting coroutine, and
                // the other two end collection with an IllegalStateException.
                val data = when (val state = value as d0_2) {
                    is W_2 -> throw state.b
                    is c_2 -> state.b
                    is U_2, is f0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                // Because O is erased, this cast checks nothing at runtime, and a wrong O shows up
                // only where the downstream uses the value.
                @Suppress("UNCHECKED_CAST")
                downstream.emit(data as O)
            }
            1 -> {
                // Every event is forwarded, so repeated events carrying the same flag reach the
                // downstream one by one.
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as LockStatusEvent).locked as O)
            }
            2 -> {
                // Modes 2, 3 and 6 share this mapping, which keeps list order and emits an empty
                // list rather than skipping it.
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as List<DownloadEntity>).map { it.toDownloadItem() } as O)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as List<DownloadEntity>).map { it.toDownloadItem() } as O)
            }
            4 -> {
                // A null row is forwarded as null, because the safe call skips the mapping.
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as DownloadEntity?)?.toDownloadItem() as O)
            }
            // Mode 5 (only downloads whose file is still on disk) is built in offline.OfflineViewModel.
            6 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as List<DownloadEntity>).map { it.toDownloadItem() } as O)
            }
            7 -> {
                // Queries keep their input order, and duplicates are not removed.
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as List<RecentSearchEntity>).map { it.query } as O)
            }
            8 -> {
                // Each settings mode emits on every upstream value, even when its own section is
                // unchanged.
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as UserSettings).appearance as O)
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as UserSettings).profile as O)
            }
            10 -> {
                // Only these three fields are copied into LanguageOptions.
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as LanguageSettings).let {
                    LanguageOptions(
                        contentLanguage = it.contentLanguage,
                        region = it.region,
                        includeEnglishFallback = it.includeEnglishFallback
                    )
                } as O)
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as UserSettings).network as O)
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as UserSettings).playback as O)
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as UserSettings).notifications as O)
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as UserSettings).storage as O)
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as UserSettings).subtitles as O)
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as UserSettings).audio as O)
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as UserSettings).parental as O)
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as UserSettings).language as O)
            }
            19 -> {
                // Modes 19 and 22 share this mapping.
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as List<WatchHistoryEntity>).map { it.toWatchProgress() } as O)
            }
            // Mode 20 (started, unfinished entries) is built in app.catalog.ProgressRepository.observeContinueWatching.
            21 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as WatchHistoryEntity?)?.toWatchProgress() as O)
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as List<WatchHistoryEntity>)
                    .map { it.toWatchProgress() } as O)
            }
            23 -> {
                // Fields are copied one by one, so a field added to either type must also be added
                // here.
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as List<WatchlistEntity>).map {
                    WatchlistItem(
                        mediaId = it.mediaId,
                        mediaType = it.mediaType,
                        title = it.title,
                        posterPath = it.posterPath,
                        backdropPath = it.backdropPath,
                        overview = it.overview,
                        releaseDate = it.releaseDate,
                        voteAverage = it.voteAverage,
                        genreIds = it.genreIds,
                        addedAt = it.addedAt
                    )
                } as O)
            }
            // Only true values are forwarded.
            24 -> {
                // False values are dropped, so false, true, false, true emits two trues.
                @Suppress("UNCHECKED_CAST")
                if (value as Boolean) downstream.emit(value as O)
            }
            25 -> {
                // Width comes from d and height from b of the packed value. Both must be at least
                // 0.5, so 0.4 by 100 emits nothing, while 99.6 by 40.2 emits 100 by 40. An
                // infinite side passes the check and becomes x2.b_2.g, and roundToInt clamps very
                // large finite sides to Int.MAX_VALUE.
                val packed = (value as o0.f_2).a
                // Both packed floats NaN: no size given, use the original size.
                val next = if (packed == 9205357640488583168L) {
                    x2.g_2.c
                } else if (o0.f_2.d(packed) >= 0.5 && o0.f_2.b(packed) >= 0.5) {
                    val width = o0.f_2.d(packed)
                    val height = o0.f_2.b(packed)
                    x2.g_2(
                        if (!width.isInfinite() && !width.isNaN()) x2.a_2(width.roundToInt()) else x2.b_2.g,
                        if (!height.isInfinite() && !height.isNaN()) x2.a_2(height.roundToInt()) else x2.b_2.g
                    )
                } else null
                @Suppress("UNCHECKED_CAST")
                next?.let { downstream.emit(it as O) }
            }
            26 -> {
                // Width depends on d and h, and height on c and g. When k is true nothing is
                // emitted.
                val constraints = (value as c1.a_2).a
                // Unbounded sides become undefined dimensions.
                val next = if (!c1.a_2.k(constraints)) {
                    x2.g_2(
                        if (c1.a_2.d(constraints)) x2.a_2(c1.a_2.h(constraints)) else x2.b_2.g,
                        if (c1.a_2.c(constraints)) x2.a_2(c1.a_2.g(constraints)) else x2.b_2.g
                    )
                } else null
                @Suppress("UNCHECKED_CAST")
                next?.let { downstream.emit(it as O) }
            }
            27 -> {
                // The size is emitted, so an empty list gives 0.
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as List<*>).size as O)
            }
            // Only true values are forwarded.
            28 -> {
                // As in mode 24, only true values pass.
                @Suppress("UNCHECKED_CAST")
                if (value as Boolean) downstream.emit(value as O)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val (query, filter) = (value as SearchUiState).let { p -> p.query to p.filter }
                @Suppress("UNCHECKED_CAST")
                downstream.emit((query to filter) as O)
            }
        }
    }
}
