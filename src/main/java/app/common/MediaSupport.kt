/*
 * Static helpers for a media app, grouped on the companion of an abstract class: Android trace
 * checks through reflection, text ranges and float pairs packed into one Long, Room and SQLite
 * helpers, wrappers around socket, file and stream I/O, Compose hosting, saved state and vector
 * icons, navigation option building, and mappers from remote DTOs to domain models. Most helpers
 * stand alone, but several share state: the icon builders and the trace check fill nullable
 * companion fields on first use and reuse them afterwards. The DTO mappers apply the same
 * fallbacks throughout: a missing string becomes "" or a sibling field, and blank dates become
 * null. The class itself implements IndexNavigator on top of two abstract index lookups, where -1
 * means no index.
 */
package app.common

import app.browse.BrowseChip
import app.browse.DualEventInvoker
import app.browse.MediaActionHandler
import app.browse.PopularViewModel
import app.collections.SetAccumulator
import app.flow.BlockFlow
import app.format.Formatters
import app.futures.FutureResults
import app.futures.SameThreadExecutor
import app.io.BufferedSinkImpl
import app.io.BufferedSourceImpl
import app.io.ByteSink
import app.io.ByteSource
import app.io.IoTimeout
import app.io.SocketTimeout
import app.io.StreamSink
import app.io.StreamSource
import app.layout.ComposeNodeUpdate
import app.model.FutureCancellation
import app.model.NavOptions
import app.model.NavOptionsBuilder
import app.model.CancelOnDispose
import app.nav.HostContent
import app.platform.ComposeHostState
import app.platform.ComposeHostView
import app.platform.HostDisposeEffect
import app.platform.HostMeasurePolicy
import app.platform.UuidFactory
import app.platform.ViewHolderState
import app.platform.ViewHolderStateFactory
import app.route.RouteIds
import app.tracing.TraceSdk29
import app.util.SdkVersionHolder
import app.util.ThrowableMethods
import app.language.ChainedComparator
import mapper.ComparatorKey

import com.fentenex.cinema.R
import com.fentenex.cinema.data.remote.dto.CastDto
import com.fentenex.cinema.data.remote.dto.CrewDto
import com.fentenex.cinema.data.remote.dto.GenreDto
import com.fentenex.cinema.data.remote.dto.ImageDto
import com.fentenex.cinema.data.remote.dto.MovieDto
import com.fentenex.cinema.data.remote.dto.MultiSearchItemDto
import com.fentenex.cinema.data.remote.dto.PagedResponseDto
import com.fentenex.cinema.data.remote.dto.ProductionCompanyDto
import com.fentenex.cinema.data.remote.dto.SpokenLanguageDto
import com.fentenex.cinema.data.remote.dto.TvDto
import com.fentenex.cinema.data.remote.dto.VideoDto
import com.fentenex.cinema.domain.model.CastMember
import com.fentenex.cinema.domain.model.CrewMember
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.ImageAsset
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.ProductionCompany
import com.fentenex.cinema.domain.model.SpokenLanguage
import com.fentenex.cinema.domain.model.Video

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.ListeningExecutorService
import com.google.common.util.concurrent.MoreExecutors

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.Socket
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService

import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Build
import android.os.CancellationSignal
import android.os.Trace
import android.util.Log

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

/**
 * Subclasses supply findPreviousIndex and findNextIndex; the IndexNavigator overrides below are
 * built only from those two, with -1 marking that no neighbour exists.
 */
abstract class MediaSupport : IndexNavigator {

    /**
     * Fields here are process-wide and are filled lazily by the methods below; a null cache means
     * the value has not been built or resolved yet.
     */
    companion object {
        /**
         * Filled by openInNewIcon on its first call and returned as is on later calls.
         */
        var openInNewCache: ImageVector? = null
        /**
         * Filled by playCircleIcon on its first call.
         */
        var playCircleCache: ImageVector? = null
        var spareIconCache: ImageVector? = null
        /**
         * Filled by skipNextIcon on its first call.
         */
        var skipNextCache: ImageVector? = null
        var extraIconCache: ImageVector? = null
        /**
         * Filled by viewListIcon on its first call.
         */
        var viewListCache: ImageVector? = null
        var reserveIconCache: ImageVector? = null
        const val ZERO = 0
        const val NONE = 0
        /**
         * Holds Trace.TRACE_TAG_APP, read by reflection in isTraceEnabled just before
         * isTagEnabledMethod is stored, so a non-null method means this value is valid too.
         */
        var traceTagApp = 0L
        var isTagEnabledMethod: Method? = null
        var traceBeginMethod: Method? = null
        var traceEndMethod: Method? = null
        var cachedField: Field? = null
        var cachedFieldFetched = false
        var cachedClass: Class<*>? = null
        var cachedClassFetched = false
        var cachedClassField: Field? = null
        var cachedClassFieldFetched = false
        var otherField: Field? = null
        var otherFieldFetched = false

        /**
         * On API 29 and above the answer comes straight from TraceSdk29. Below that, the tag and
         * the hidden isTagEnabled(long) method are looked up once, while isTagEnabledMethod is
         * still null, and invoked statically on later calls. A lookup or access failure is logged
         * and reported as false; if the invoked method itself throws, logReflectionError rethrows
         * instead of returning.
         */
        fun isTraceEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= 29) return TraceSdk29.isEnabled()
            return try {
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                // The receiver is null because isTagEnabled is static; the boxed result is cast
                // back to Boolean.
                isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) { logReflectionError("isTagEnabled", e); false }
        }

        /**
         * An InvocationTargetException means the reflected method ran and threw: a
         * RuntimeException cause is rethrown unchanged, and any other cause is wrapped in a new
         * RuntimeException. Every other exception, such as a missing method or field, is only
         * logged at verbose level, so the caller goes on with its fallback.
         */
        fun logReflectionError(name: String, e: Exception) {
            if (e is InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) throw cause
                throw RuntimeException(cause)
            }
            Log.v("Trace", "Unable to call $name via reflection", e)
        }
        /**
         * Keeps at most the first 127 characters: a 200-character string comes back as its first
         * 127, and strings of 127 or fewer are returned unchanged.
         */
        fun truncateToLimit(s: String) = if (s.length > 127) s.substring(0, 127) else s

        /**
         * Each element is written with its toString, so a null element appears as "null". An empty
         * list gives an empty string.
         */
        fun joinWithSeparator(s: String, l: List<Any?>) = buildString { l.joinTo(this, s) }

        /**
         * Packs start into the high 32 bits and end into the low 32 bits. The end is masked so
         * that its sign extension cannot overwrite the start. For example, start 2 and end 5 give
         * 0x00000002_00000005. Negative values throw, but start greater than end is accepted.
         */
        fun createTextRange(n: Int, i2: Int): Long {
            if (n < 0) throw IllegalArgumentException("start cannot be negative. [start: $n, end: $i2]")
            if (i2 < 0) throw IllegalArgumentException("end cannot be negative. [start: $n, end: $i2]")
            return (n.toLong() shl 32) or (i2.toLong() and 0xFFFF_FFFFL)
        }
        /**
         * Clamps both ends into 0..length. When neither end changes, the same Long is returned
         * without repacking. For example, with length 4, the range (2, 9) becomes (2, 4) through
         * createTextRange. That call cannot throw here, because both clamped values are at least
         * 0.
         */
        fun coerceRange(length: Int, range: Long): Long {
            // The start sits in the upper 32 bits, the end in the lower 32 bits.
            val rangeStart = (range shr 32).toInt()
            // Masking before toInt keeps the low word as is, so a stored end above Int.MAX_VALUE
            // would read back negative and then clamp to 0.
            val rangeEnd = (range and 0xFFFF_FFFFL).toInt()
            val start = rangeStart.coerceIn(0, length)
            val end = rangeEnd.coerceIn(0, length)
            if (start == rangeStart && end == rangeEnd) return range
            return createTextRange(start, end)
        }

        @Composable
        fun LocalizedContent(mod: Modifier, content: @Composable () -> Unit) {
            // All measuring and placement come from the shared HostMeasurePolicy.instance; this
            // function only passes the modifier and content through.
            Layout(content = content, modifier = mod, measurePolicy = HostMeasurePolicy.instance)
        }

        /**
         * Runs build() on the backing store before reading entryCount. When the count is zero or
         * less, the shared SetAccumulator.EMPTY is returned instead of the caller's set.
         */
        fun resetIfEmpty(set: SetAccumulator): SetAccumulator {
            val backing = set.backing
            backing.build()
            return if (backing.entryCount <= 0) SetAccumulator.EMPTY else set
        }

        /**
         * Only wraps a value built from the database, the transaction flag, the observed table
         * names and the callable in a BlockFlow; no query runs here.
         */
        fun createTableFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<*>): BlockFlow =
            BlockFlow(androidx.room.f_2(inTransaction, db, tableNames, callable, null))

        /**
         * Reads every trigger name from sqlite_master into a list first, and the query cursor is
         * closed by use before any DROP statement runs. Only triggers whose names start with
         * TRIGGER_NAME_PREFIX are dropped. IF EXISTS makes a trigger that has already disappeared
         * a no-op rather than an error.
         */
        fun dropFtsSyncTriggers(db: SupportSQLiteDatabase) {
            val l = buildList<String> {
                db.query(SELECT_TRIGGERS_SQL).use { c -> while (c.moveToNext()) this += c.getString(0) }
            }
            l.forEach { triggerName ->
                if (triggerName.startsWith(TRIGGER_NAME_PREFIX)) db.execSQL("DROP TRIGGER IF EXISTS $triggerName")
            }
        }

        /**
         * One SocketTimeout instance is shared by the raw stream on the socket's input and by the
         * outer StreamSource built around it, so both layers see the same timeout object.
         */
        fun wrapSocketSource(socket: Socket): StreamSource {
            val timeout = SocketTimeout(socket)
            val source = StreamSource(socket.getInputStream(), timeout)
            return StreamSource(timeout, source)
        }

        /**
         * As with the source, one SocketTimeout is shared by the raw stream on the socket's output
         * and by the outer StreamSink.
         */
        fun wrapSocketSink(socket: Socket): StreamSink {
            val timeout = SocketTimeout(socket)
            val sink = StreamSink(socket.getOutputStream(), timeout, 1)
            return StreamSink(timeout, sink, 0)
        }

        /**
         * Adds a buffering layer over a raw ByteSource; the caller keeps reading through the
         * returned object.
         */
        fun asBufferedSource(source: ByteSource): BufferedSourceImpl = BufferedSourceImpl(source)
        /**
         * Adds a buffering layer over a raw ByteSink.
         */
        fun asBufferedSink(sink: ByteSink): BufferedSinkImpl = BufferedSinkImpl(sink)
        /**
         * Lists the name of every trigger in the database, whatever table it belongs to.
         */
        private const val SELECT_TRIGGERS_SQL = "SELECT name FROM sqlite_master WHERE type = 'trigger'"
        /**
         * Decides which triggers dropFtsSyncTriggers removes; triggers with any other name are
         * left in place.
         */
        private const val TRIGGER_NAME_PREFIX = "room_fts_content_sync_"

        fun isSameValue(x: Int, y: Int): Boolean = x == y

        /**
         * Collects the view model's uiState and passes it to MediaListScreen. The subtitle appears
         * only when totalResults is above 0, with the count formatted by Formatters.formatCount;
         * otherwise it is null. Each callback is remembered with viewModel as its key, so
         * recompositions reuse the same instances until the view model changes. Exactly two type
         * chips are offered, MOVIE and TV.
         */
        @Composable fun MediaSearchScreen(onBack: () -> Unit, onMediaClick: (Media) -> Unit, viewModel: PopularViewModel = hiltViewModel()) {
            val uiState by viewModel.uiState.collectAsState()
            MediaListScreen(
                title = stringResource(R.string.media_list_title_search),
                subtitle = uiState.pagedState.totalResults.takeIf { it > 0 }?.let { count -> stringResource(R.string.results_subtitle_format, Formatters.formatCount(count)) },
                state = uiState.pagedState,
                onBackClick = onBack,
                onMediaClick = onMediaClick,
                onRetry = remember(viewModel) { DualEventInvoker(viewModel, 0) },
                onLoadMore = remember(viewModel) { DualEventInvoker(viewModel, 1) },
                mediaTypes = listOf(BrowseChip(MediaType.MOVIE, stringResource(R.string.type_movie)), BrowseChip(MediaType.TV, stringResource(R.string.type_tv_show))),
                selectedType = uiState.selectedType,
                onMediaTypeSelected = remember(viewModel) { MediaActionHandler(viewModel, 0) },
                selectedSorts = uiState.selectedSorts,
                isSortSheetOpen = uiState.isSortSheetOpen,
            )
        }


        /**
         * Stores the raw IEEE bit patterns, f in the high word and f2 in the low word; NaN
         * payloads are kept because the raw variant is used. Masking the low word stops its sign
         * bit from spreading into the high word. For example, (1.0f, 2.0f) gives
         * 0x3F800000_40000000.
         */
        fun packFloatPair(f: Float, f2: Float): Long {
            val high = java.lang.Float.floatToRawIntBits(f).toLong()
            val low = java.lang.Float.floatToRawIntBits(f2).toLong()
            return high shl 32 or (low and 0xFFFFFFFFL)
        }

        /**
         * The host state is created once for each pair of view and density, and a change in either
         * builds a new host. The host id is kept with rememberSaveable, so it survives saved-state
         * restoration. Content is read through rememberUpdatedState, so the already created
         * composition sees the latest lambda without a rebuild. A change in layout direction does
         * not recreate the host; the SideEffect instead sends onDispose, onUnbound and the
         * direction to it after each successful composition.
         */
        @Composable fun HostComposeView(onDispose: () -> Unit, onUnbound: ComposeHostView = ComposeHostView(),
                                        content: @Composable () -> Unit) {
            val view = LocalView.current
            val density = LocalDensity.current
            val layoutDirection = LocalLayoutDirection.current
            val compositionContext = rememberCompositionContext()
            val currentContent = rememberUpdatedState(content)
            val hostId = rememberSaveable(init = UuidFactory.instance)
            val host = remember(view, density) {
                val state = ComposeHostState(onDispose, onUnbound, view, layoutDirection, density, hostId)
                // The host's own composition is created right away under the caller's composition context.
                val layout = state.layout
                // The caller's composition context is attached before the composition is created,
                // so the host's composition is created under the caller's composition.
                layout.setParentCompositionContext(compositionContext)
                layout.contentState.value = composableLambdaInstance(488261145, true, HostContent(2, currentContent))
                layout.shouldCreateComposition = true
                layout.createComposition()
                state
            }
            // The dispose handler is keyed on host, so it runs when the host is replaced or when
            // this call leaves the composition.
            DisposableEffect(host, remember(host) { HostDisposeEffect(host, 0) })
            SideEffect(remember(host, onDispose, onUnbound, layoutDirection) { ComposeNodeUpdate(host, onDispose, onUnbound, layoutDirection, 3) })
        }

        /**
         * When the future is already done, its value is returned at once through an
         * uninterruptible get. An ExecutionException is unwrapped and its cause is thrown.
         * Otherwise the coroutine suspends, and a listener run on SameThreadExecutor resumes it on
         * whichever thread completes the future. Cancelling the coroutine hands the future to
         * FutureCancellation.
         */
        suspend fun awaitListenableFuture(future: ListenableFuture<*>): Any? {
            try {
                if (future.isDone) return FutureResults.getUninterruptibly(future)
            } catch (e: ExecutionException) {
                throw e.cause!!
            }
            return suspendCancellableCoroutine<Any?> { continuation ->
                future.addListener(com.google.common.util.concurrent.u_2(future, continuation, 6), SameThreadExecutor.INSTANCE)
                continuation.invokeOnCancellation(FutureCancellation(6, future))
            }
        }


        /**
         * True only when the error has a cause and its message contains "getsockname failed"; a
         * null message gives false.
         */
        fun isGetsockNameFailure(e: AssertionError) = e.cause != null && e.message?.contains("getsockname failed") == true
        /**
         * Reads the file through StreamSource with IoTimeout.none attached.
         */
        fun openFileSource(file: File): StreamSource {
            return StreamSource(FileInputStream(file), IoTimeout.none)
        }
        /**
         * Each call attaches a freshly created IoTimeout to the stream.
         */
        fun wrapInputStream(stream: InputStream): StreamSource = StreamSource(stream, IoTimeout())
        /**
         * Runs the query with no cancellation signal. The cursor is returned as is when map is
         * false or when it is not an AbstractWindowedCursor.
         */
        fun queryAndCopyCursor(db: RoomDatabase, sql: SupportSQLiteQuery, map: Boolean): Cursor {
            val copy = db.query(sql, null)
            if (!map || copy !is AbstractWindowedCursor) return copy

            // Copy into memory when the cursor window does not hold every row.
            val total = copy.count
            // A cursor with no window yet counts as fully loaded. For example, 5000 rows with 1800
            // in the window are copied into memory, while the same cursor before any window exists
            // is returned directly.
            val loaded = if (copy.hasWindow()) copy.window.numRows else total
            return if (loaded >= total) copy else copy.use { c ->
                c.toMatrixCursor() }
        }

        /**
         * When the database is open and a transaction is already active, the callable runs
         * directly on the current thread. Otherwise it runs in a context taken from the matching
         * element of the current coroutine context, if there is one, or else from
         * transactionDispatcherOf(db).
         */
        suspend fun withSuspendTransaction(db: RoomDatabase, callable: Callable<*>): Any? =
            if (db.isOpenInternal && db.inTransaction()) callable.call() else {
                val transactionElement = coroutineContext[androidx.room.K_2.f]
                val context = if (transactionElement != null) transactionElement.d else transactionDispatcherOf(db)
                withContext(context) { callable.call() }
            }

        /**
         * This uses the same direct path inside an open transaction as withSuspendTransaction, but
         * outside a transaction it falls back to queryDispatcherOf(db). The callable runs in a
         * GlobalScope job, and its result or exception resumes the suspended caller. On
         * cancellation, CancelOnDispose receives the signal, which may be null, and the job.
         */
        suspend fun executeWithSignal(db: RoomDatabase, signal: CancellationSignal?, callable: Callable<*>): Any? {
            if (db.isOpenInternal && db.inTransaction()) return callable.call()
            val transactionElement = coroutineContext[androidx.room.K_2.f]
            val context = if (transactionElement != null) transactionElement.d else queryDispatcherOf(db)
            return suspendCancellableCoroutine<Any?> { continuation ->
                val job = GlobalScope.launch(context) {
                    try {
                        continuation.resume(callable.call())
                    } catch (e: Throwable) {
                        continuation.resumeWithException(e)
                    }
                }
                continuation.invokeOnCancellation(CancelOnDispose(signal, job, 14))
            }
        }

        /**
         * Copying starts from the cursor's current position. A fresh query cursor sits before its
         * first row, so every row is copied. Integer columns are stored as Long and float columns
         * as Double. Any column type other than the five Cursor types throws
         * IllegalStateException.
         */
        private inline fun Cursor.toMatrixCursor(): MatrixCursor {
            // The row count is passed only as the initial capacity of the MatrixCursor.
            val result = MatrixCursor(columnNames, count)
            while (moveToNext()) {
                val row = arrayOfNulls<Any>(columnCount)
                for (i in row.indices) row[i] = when (getType(i)) {
                    Cursor.FIELD_TYPE_NULL -> null
                    Cursor.FIELD_TYPE_INTEGER -> getLong(i)
                    Cursor.FIELD_TYPE_FLOAT -> getDouble(i)
                    Cursor.FIELD_TYPE_STRING -> getString(i)
                    Cursor.FIELD_TYPE_BLOB -> getBlob(i)
                    else -> throw IllegalStateException()
                }
                result.addRow(row)
            }
            return result
        }

        @Composable fun rememberSavedState(): ViewHolderState {
            // The state is restored through ViewHolderState.saver, and a new one is created
            // through ViewHolderStateFactory when nothing was saved.
            val state = rememberSaveable(saver = ViewHolderState.saver, init = ViewHolderStateFactory.instance)

            // This is reassigned on every composition, so the state always points at the registry
            // currently provided here.
            state.parentRegistry = LocalSaveableStateRegistry.current
            return state
        }

        // Before API 19 addSuppressed is reached through reflection.
        fun Throwable.addSuppressedCompat(exception: Throwable) { if (this !== exception) { if ((SdkVersionHolder.sdkVersion ?: Int.MAX_VALUE) < 19) ThrowableMethods.addSuppressed?.invoke(this, exception) else addSuppressed(exception) } }

        /**
         * Guava's listeningDecorator adapts the service, so tasks submitted through it return
         * ListenableFuture values that awaitListenableFuture can await.
         */
        fun asListeningExecutor(service: ExecutorService): ListeningExecutorService =
            MoreExecutors.listeningDecorator(service)

        /**
         * Applies the caller's lambda, then copies the builder into its state object. For the
         * pop-up target, a route class takes priority, then a route object, and then a plain
         * popUpToId. In the route-class branch, popUpToId is first set to -1, and the real id is
         * computed from the class serializer only when the options are created. inclusive and
         * saveState are copied in every branch. enterAnim and exitAnim are read from the state
         * unchanged, because this function never sets them.
         */
        @OptIn(InternalSerializationApi::class)
        fun buildNavOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
            val builder = NavOptionsBuilder()
            builder.optionsBuilder()
            val state = builder.state
            state.singleTop = builder.launchSingleTop
            state.restoreState = builder.restoreState
            val routeClass = builder.popUpToRouteClass
            if (routeClass != null) {
                state.popUpToRouteClass = routeClass
                state.popUpToId = -1
                state.inclusive = builder.inclusive
                state.saveState = builder.saveState
            } else {
                val route = builder.popUpToRoute
                if (route != null) {
                    state.popUpToRoute = route
                    // The id comes from the serializer of the route object's runtime class, so two
                    // route objects of the same class give the same id.
                    state.popUpToId = RouteIds.idOf(route::class.serializer())
                    state.inclusive = builder.inclusive
                    state.saveState = builder.saveState
                } else {
                    state.popUpToId = builder.popUpToId
                    state.inclusive = builder.inclusive
                    state.saveState = builder.saveState
                }
            }
            val stateRouteClass = state.popUpToRouteClass
            if (stateRouteClass != null) {
                // The id is resolved from the class serializer, and the class itself is also kept
                // on the options.
                val options = NavOptions(state.singleTop, state.restoreState, RouteIds.idOf(stateRouteClass.serializer()),
                    state.inclusive, state.saveState, state.enterAnim, state.exitAnim)
                options.popUpToRouteClass = stateRouteClass
                return options
            }
            val stateRoute = state.popUpToRoute
            if (stateRoute != null) {
                val options = NavOptions(state.singleTop, state.restoreState, RouteIds.idOf(stateRoute::class.serializer()),
                    state.inclusive, state.saveState, state.enterAnim, state.exitAnim)
                options.popUpToRoute = stateRoute
                return options
            }
            // Reached only when neither a route class nor a route object was set, so the numeric
            // id is passed through as given.
            return NavOptions(state.singleTop, state.restoreState, state.popUpToId, state.inclusive, state.saveState,
                state.enterAnim, state.exitAnim)
        }

        /**
         * When character is null, the first role's character is used, and "" when there are no
         * roles. totalEpisodeCount falls back to the sum of episodeCount over roles: for example,
         * roles with 3 and 7 episodes give 10, an empty role list gives 0, and a null role list
         * leaves the count null.
         */
        fun CastDto.toCastMember(): CastMember = CastMember(
            id,
            name ?: "",
            character ?: roles?.firstOrNull()?.character ?: "",
            profilePath,
            order,
            knownForDepartment ?: "",
            gender,
            totalEpisodeCount ?: roles?.sumOf { it.episodeCount },
        )

        /**
         * When job is null, the first entry in jobs supplies the job, and "" is used when jobs is
         * null or empty.
         */
        fun CrewDto.toCrewMember(): CrewMember = CrewMember(
            id,
            name ?: "",
            job ?: jobs?.firstOrNull()?.job ?: "",
            department ?: "",
            profilePath,
            gender,
        )

        fun GenreDto.toGenre(): Genre = Genre(id, name ?: "")

        /**
         * A null list is treated as empty, and entries without a filePath are dropped before
         * sorting with ComparatorKey(0).
         */
        fun List<ImageDto>?.toImageAssets(): List<ImageAsset> =
            orEmpty().mapNotNull { dto ->
                val filePath = dto.filePath
                if (filePath == null) null
                else ImageAsset(filePath, dto.width, dto.height, dto.aspectRatio, dto.language, dto.voteAverage)
            }.sortedWith(ComparatorKey(0))

        /**
         * title and originalTitle fall back to each other, and "" is used when both are null. A
         * blank release date becomes null.
         */
        fun MovieDto.toMedia(): Media = Media(
            id,
            MediaType.MOVIE,
            title ?: originalTitle ?: "",
            originalTitle ?: title ?: "",
            overview ?: "",
            posterPath,
            backdropPath,
            releaseDate?.takeUnless { it.isBlank() },
            voteAverage,
            voteCount,
            popularity,
            genreIds ?: emptyList(),
            originalLanguage ?: "",
            adult,
        )

        /**
         * Only "movie" and "tv" produce a Media; any other type, including null, returns null.
         * Titles try up to four fields: an item with only name "X" gets "X" as both title and
         * original title. The release date falls back to firstAirDate only when releaseDate is
         * null; an empty releaseDate does not fall back and then becomes null through the blank
         * check.
         */
        fun MultiSearchItemDto.toMedia(): Media? {
            val type = when (mediaType) {
                "movie" -> MediaType.MOVIE
                "tv" -> MediaType.TV
                else -> return null
            }
            return Media(
                id,
                type,
                title ?: name ?: originalTitle ?: originalName ?: "",
                originalTitle ?: originalName ?: title ?: name ?: "",
                overview ?: "",
                posterPath,
                backdropPath,
                (releaseDate ?: firstAirDate)?.takeUnless { it.isBlank() },
                voteAverage,
                voteCount,
                popularity,
                genreIds ?: emptyList(),
                originalLanguage ?: "",
                adult,
            )
        }

        // Items without any poster or backdrop image are dropped.
        fun PagedResponseDto<MultiSearchItemDto>.toSearchResults(): PagedResult<Media> = PagedResult(
            page,
            results.mapNotNull { it.toMedia() }
                .filter { !it.posterPath.isNullOrBlank() || !it.backdropPath.isNullOrBlank() },
            totalPages,
            totalResults,
        )

        /**
         * Unlike search results, entries are filtered on blank poster and backdrop paths before
         * mapping. page, totalPages and totalResults are copied unchanged, so the page may hold
         * fewer items than those totals suggest.
         */
        fun PagedResponseDto<MovieDto>.toMovieResults(): PagedResult<Media> = PagedResult(
            page,
            results.filter { !it.posterPath.isNullOrBlank() || !it.backdropPath.isNullOrBlank() }
                .map { it.toMedia() },
            totalPages,
            totalResults,
        )

        /**
         * A null name or originCountry becomes "", and logoPath stays nullable.
         */
        fun ProductionCompanyDto.toProductionCompany(): ProductionCompany =
            ProductionCompany(id, name ?: "", logoPath, originCountry ?: "")

        /**
         * englishName falls back to name, and then to "".
         */
        fun SpokenLanguageDto.toSpokenLanguage(): SpokenLanguage =
            SpokenLanguage(iso ?: "", name ?: "", englishName ?: name ?: "")

        /**
         * TV entries are mapped inline with the same rules as movies: name and originalName fall
         * back to each other, and a blank firstAirDate becomes null.
         */
        fun PagedResponseDto<TvDto>.toTvResults(): PagedResult<Media> = PagedResult(
            page,
            results.filter { !it.posterPath.isNullOrBlank() || !it.backdropPath.isNullOrBlank() }
                .map { dto ->
                    Media(
                        dto.id,
                        MediaType.TV,
                        dto.name ?: dto.originalName ?: "",
                        dto.originalName ?: dto.name ?: "",
                        dto.overview ?: "",
                        dto.posterPath,
                        dto.backdropPath,
                        dto.firstAirDate?.takeUnless { it.isBlank() },
                        dto.voteAverage,
                        dto.voteCount,
                        dto.popularity,
                        dto.genreIds ?: emptyList(),
                        dto.originalLanguage ?: "",
                        dto.adult,
                    )
                },
            totalPages,
            totalResults,
        )

        /**
         * A null list is treated as empty. Entries without a key are dropped, and the key doubles
         * as the id when id is null. The result is sorted with a chained comparator.
         */
        fun List<VideoDto>?.toVideos(): List<Video> =
            orEmpty().mapNotNull { dto ->
                val key = dto.key
                if (key == null) null
                else Video(dto.id ?: key, key, dto.name ?: "", dto.site ?: "", dto.type ?: "", dto.official,
                    dto.publishedAt, dto.size)
            }.sortedWith(ChainedComparator(ChainedComparator(ComparatorKey(1), 5), 6))

        /**
         * Builds the icon on the first call and stores it in openInNewCache; later calls return
         * that same instance. The icon is 24dp on a 24×24 viewport with a solid black fill and the
         * default fill type. The path holds two closed subpaths: the open box and the arrow.
         */
        fun openInNewIcon(): ImageVector {
            openInNewCache?.let { return it }
            val builder = ImageVector.Builder(name = "Filled.OpenInNew", defaultWidth = 24.dp, defaultHeight = 24.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = false)
            val fill = SolidColor(Color.Black)
            val path = PathBuilder()
            path.moveTo(19.0f, 19.0f)
            path.horizontalLineTo(5.0f)
            path.verticalLineTo(5.0f)
            path.horizontalLineToRelative(7.0f)
            path.verticalLineTo(3.0f)
            path.horizontalLineTo(5.0f)
            path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.verticalLineToRelative(14.0f)
            path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(14.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.verticalLineToRelative(-7.0f)
            path.horizontalLineToRelative(-2.0f)
            path.verticalLineToRelative(7.0f)
            path.close()
            path.moveTo(14.0f, 3.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(3.59f)
            path.lineToRelative(-9.83f, 9.83f)
            path.lineToRelative(1.41f, 1.41f)
            path.lineTo(19.0f, 6.41f)
            path.verticalLineTo(10.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineTo(3.0f)
            path.horizontalLineToRelative(-7.0f)
            path.close()
            builder.addPath(path.nodes, DefaultFillType, fill = fill)
            return builder.build().also { openInNewCache = it }
        }

        /**
         * Built and cached the same way as openInNewIcon. The path has an outer circle and an
         * inner triangle, drawn in one path with the default fill type.
         */
        fun playCircleIcon(): ImageVector {
            playCircleCache?.let { return it }
            val builder = ImageVector.Builder(name = "Filled.PlayCircle", defaultWidth = 24.dp, defaultHeight = 24.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = false)
            val fill = SolidColor(Color.Black)
            val path = PathBuilder()
            path.moveTo(12.0f, 2.0f)
            path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
            path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
            path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
            path.close()
            path.moveTo(9.5f, 16.5f)
            path.verticalLineToRelative(-9.0f)
            path.lineToRelative(7.0f, 4.5f)
            path.lineTo(9.5f, 16.5f)
            path.close()
            builder.addPath(path.nodes, DefaultFillType, fill = fill)
            return builder.build().also { playCircleCache = it }
        }

        /**
         * Built once and cached in skipNextCache. It draws a triangle and a 2-unit-wide bar as
         * separate closed subpaths.
         */
        fun skipNextIcon(): ImageVector {
            skipNextCache?.let { return it }
            val builder = ImageVector.Builder(name = "Filled.SkipNext", defaultWidth = 24.dp, defaultHeight = 24.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = false)
            val fill = SolidColor(Color.Black)
            val path = PathBuilder()
            path.moveTo(6.0f, 18.0f)
            path.lineToRelative(8.5f, -6.0f)
            path.lineTo(6.0f, 6.0f)
            path.verticalLineToRelative(12.0f)
            path.close()
            path.moveTo(16.0f, 6.0f)
            path.verticalLineToRelative(12.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineTo(6.0f)
            path.horizontalLineToRelative(-2.0f)
            path.close()
            builder.addPath(path.nodes, DefaultFillType, fill = fill)
            return builder.build().also { skipNextCache = it }
        }

        /**
         * Built once and cached in viewListCache. Three small squares on the left and three wide
         * bars on the right are each closed as separate subpaths.
         */
        fun viewListIcon(): ImageVector {
            viewListCache?.let { return it }
            val builder = ImageVector.Builder(name = "Filled.ViewList", defaultWidth = 24.dp, defaultHeight = 24.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = false)
            val fill = SolidColor(Color.Black)
            val path = PathBuilder()
            path.moveTo(3.0f, 14.0f)
            path.horizontalLineToRelative(4.0f)
            path.verticalLineToRelative(-4.0f)
            path.horizontalLineTo(3.0f)
            path.verticalLineTo(14.0f)
            path.close()
            path.moveTo(3.0f, 19.0f)
            path.horizontalLineToRelative(4.0f)
            path.verticalLineToRelative(-4.0f)
            path.horizontalLineTo(3.0f)
            path.verticalLineTo(19.0f)
            path.close()
            path.moveTo(3.0f, 9.0f)
            path.horizontalLineToRelative(4.0f)
            path.verticalLineTo(5.0f)
            path.horizontalLineTo(3.0f)
            path.verticalLineTo(9.0f)
            path.close()
            path.moveTo(8.0f, 14.0f)
            path.horizontalLineToRelative(13.0f)
            path.verticalLineToRelative(-4.0f)
            path.horizontalLineTo(8.0f)
            path.verticalLineTo(14.0f)
            path.close()
            path.moveTo(8.0f, 19.0f)
            path.horizontalLineToRelative(13.0f)
            path.verticalLineToRelative(-4.0f)
            path.horizontalLineTo(8.0f)
            path.verticalLineTo(19.0f)
            path.close()
            path.moveTo(8.0f, 5.0f)
            path.verticalLineToRelative(4.0f)
            path.horizontalLineToRelative(13.0f)
            path.verticalLineTo(5.0f)
            path.horizontalLineTo(8.0f)
            path.close()
            builder.addPath(path.nodes, DefaultFillType, fill = fill)
            return builder.build().also { viewListCache = it }
        }

    }

    /**
     * Returns the previous index only when a further previous index also exists from it. For
     * example, if findPreviousIndex(5) is 3 and findPreviousIndex(3) is -1, the result is -1.
     * findPreviousIndex is called twice for one answer.
     */
    override fun findPreviousIndexChecked(index: Int) = findPreviousIndex(index).takeIf { it != -1 && findPreviousIndex(it) != -1 } ?: -1

    /**
     * Mirrors findPreviousIndexChecked: the next index is kept only when findNextIndex also finds
     * an index after it; otherwise the result is -1.
     */
    override fun findNextIndexChecked(index: Int) = findNextIndex(index).takeIf { it != -1 && findNextIndex(it) != -1 } ?: -1

    /**
     * Unchecked: passes on whatever findNextIndex returns, including -1.
     */
    override fun nextIndex(index: Int): Int = findNextIndex(index)

    /**
     * Unchecked: passes on whatever findPreviousIndex returns, including -1.
     */
    override fun previousIndex(index: Int): Int = findPreviousIndex(index)

    abstract fun resolveNames(personId: String, crew: List<*>): List<*>
    /**
     * Implementations must return -1 when there is no previous index, because the checked variants
     * test for exactly that value.
     */
    abstract fun findPreviousIndex(index: Int): Int
    /**
     * Implementations must return -1 when there is no next index, as findNextIndexChecked relies
     * on.
     */
    abstract fun findNextIndex(index: Int): Int
}
