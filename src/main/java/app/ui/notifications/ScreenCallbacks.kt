/*
 * Each kind casts owner and extra to the types it needs. Some kinds also cast p1 to the argument
 * their caller passes: a continuation, a lazy list or grid scope, a PlayerView or a rating limit.
 * Kinds 5, 6, 7, 9, 10 and 16 fill a lazy scope with one item per list element, counting from the
 * list's size and wrapping the item content in a ComposableLambda. Kinds 0, 12 and 13 set
 * something up and return an object built for the caller, while the others act at once. An owner
 * or extra of the wrong type fails with a ClassCastException at its cast.
 */
package app.ui.notifications

import actordetail.CreditType
import actordetail.PersonDetailHandler
import actordetail.PersonDetailState
import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.Window
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import app.binge.BingeQueueUiState
import app.binge.BingeQueueViewModel
import app.binge.QueueListContent
import app.browse.GenresUiState
import app.browse.MappingFunction
import app.common.WatchProgressWriter
import app.common.WatchlistWriter
import app.download.entity.WatchHistoryEntity
import app.download.entity.WatchlistEntity
import app.episodedetail.MediaScreens
import app.language.IndexKeyLambda
import app.moviedetail.GenreChips
import app.parental.ParentalController
import app.parental.ParentalLimitEvent
import app.player.NoOpScreenRestorer
import app.player.PlayerUiState
import app.player.PlayerViewModel
import app.player.ScreenRestorer
import app.search2.SearchSubmit
import app.search2.SearchViewModel
import com.fentenex.cinema.domain.model.AspectRatioMode
import com.fentenex.cinema.domain.model.ContentRatingLimit
import com.fentenex.cinema.domain.model.MovieDetail
import com.fentenex.cinema.domain.model.ParentalSettings
import com.fentenex.cinema.domain.model.SearchFilter
import com.fentenex.cinema.domain.model.SubtitleBackground
import com.fentenex.cinema.domain.model.SubtitleColor
import com.fentenex.cinema.domain.model.SubtitleEdge
import com.fentenex.cinema.domain.model.TvDetail
import com.fentenex.cinema.domain.model.Video
import database.DownloadRoomHolder
import effects.LanguageContinuation
import errors.ErrorHolder
import errors.ErrorReporter
import ui.shows.GridIndexCallback
import functions.KeyFunction
import grids.LazyGridScope
import history.WatchHistoryRepository
import indexing.IndexedLambdaPlaceholder
import input.SubtitlesContinuation
import input.TvApiHolder
import insets.IndexClamp
import animation.ListItemContent
import keys.CancellationCallback
import kotlin.coroutines.Continuation
import lambdas.ComposableLambda
import lists.ContentTypeLambda
import lists.LazyListScope
import runtime.ComposeKeyHolder
import scheduling.DebounceHolder
import systembars.WindowController

// Callback bodies of several screens, selected by [kind].
class ScreenCallbacks(val owner: Any?, val extra: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any kind not matched below, including negative values, takes the else branch. That
        // branch calls removeCallbacks on the holder's handler with extra as the Runnable.
        when (kind) {
            0 -> {
                // From now on, every ON_RESUME of the owner submits FinishWorking to the view
                // model. If the owner is already resumed, addObserver replays events up to
                // ON_RESUME, so one FinishWorking is submitted right away.
                val observer = LifecycleCallbacks(0, extra as NotificationSettingsViewModel)
                val lifecycleOwner = owner as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)
                // The returned object is built from the same owner and the exact observer instance
                // that was just registered.
                return LanguageContinuation(lifecycleOwner, observer, 3)
            }
            1 -> {
                val limit = p1 as ContentRatingLimit
                // A chosen limit is dropped while parental settings are disabled. Only when they
                // are enabled does it reach the controller as a ParentalLimitEvent.
                if ((owner as ParentalSettings).enabled) {
                    val event = ParentalLimitEvent(limit)
                    (extra as ParentalController).onEvent(event)
                }
                return Unit
            }
            2 -> {
                // Reads the holder's value when the callback runs, not when it was built, so the
                // latest error is reported.
                val value = (extra as ErrorHolder).value
                (owner as ErrorReporter).report(value)
                return Unit
            }
            3 -> {
                val continuation = p1 as Continuation<Any?>
                val repository = owner as WatchHistoryRepository
                // Passes the caller's continuation straight through and returns saveProgress's
                // result unchanged.
                return WatchProgressWriter.saveProgress(repository, extra as WatchHistoryEntity, 500, continuation)
            }
            4 -> {
                val continuation = p1 as Continuation<Any?>
                val holder = owner as DownloadRoomHolder
                // Same pass-through shape as kind 3, applied to inserting a watchlist entry.
                return WatchlistWriter.insertWatchlistEntry(holder, extra as WatchlistEntity, continuation)
            }
            5 -> {
                val scope = p1 as LazyListScope
                // Entries are read from the holder's current value on each call, so each layout
                // uses the latest queue.
                val entries = ((owner as ComposeKeyHolder).value as BingeQueueUiState).entries
                val keyFunction = KeyFunction(27)
                // The count, key, content type and content all receive this same entries list, so
                // they index one snapshot.
                val size = entries.size
                val key = CancellationCallback(keyFunction, entries, 16)
                val contentType = IndexKeyLambda(6, entries)
                val content = QueueListContent(entries, extra as BingeQueueViewModel, 0)
                scope.items(size, key, contentType, ComposableLambda(-632812321, content, true))
                return Unit
            }
            6 -> {
                val scope = p1 as LazyGridScope
                val state = owner as ComposeKeyHolder
                val tiles = (state.value as GenresUiState).getTiles()
                val keyFunction = MappingFunction(0)
                val size = tiles.size
                val key = CancellationCallback(keyFunction, tiles, 18)
                val contentType = IndexKeyLambda(7, tiles)
                // The item content also gets the state holder itself, along with the caller's
                // three-argument lambda from extra.
                val content = ListItemContent(tiles, extra as (Any?, Any?, Any?) -> Any?, state, 4)
                scope.items(size, key, null, contentType, ComposableLambda(699646206, content, true))
                return Unit
            }
            7 -> {
                val scope = p1 as LazyListScope
                val genres = (owner as MovieDetail).genres
                val keyFunction = MappingFunction(8)
                val size = genres.size
                val key = CancellationCallback(keyFunction, genres, 25)
                val contentType = IndexKeyLambda(14, genres)
                val content = GenreChips(genres, extra as (Any?, Any?) -> Any?, 0)
                scope.items(size, key, contentType, ComposableLambda(-632812321, content, true))
                return Unit
            }
            // Kind 8, the movie's trailer click, stands in app/ui/callbacks/MediaCallbackLambda.kt (built).
            8 -> return app.ui.callbacks.MediaCallbackLambda(owner, extra, 8).invoke(p1)
            9 -> {
                val scope = p1 as LazyListScope
                val state = owner as ComposeKeyHolder
                val person = (state.value as PersonDetailState).person
                // A null person yields no credit types and so no items. Otherwise, sections are
                // added in a fixed order and empty credit lists are skipped. For example, with
                // only cast and writing credits, types is [WRITTEN, ACTING] and two items are
                // emitted.
                val types: List<CreditType> = if (person == null) {
                    emptyList()
                } else {
                    buildList {
                        if (person.directingCredits.isNotEmpty()) add(CreditType.DIRECTED)
                        if (person.writingCredits.isNotEmpty()) add(CreditType.WRITTEN)
                        if (person.producingCredits.isNotEmpty()) add(CreditType.PRODUCED)
                        if (person.castCredits.isNotEmpty()) add(CreditType.ACTING)
                    }
                }
                val size = types.size
                val contentType = ContentTypeLambda(4, types)
                val content = ListItemContent(types, extra as PersonDetailHandler, state, 6)
                // No key lambda is passed for these section items, only a content type.
                scope.items(size, null, contentType, ComposableLambda(-632812321, content, true))
                return Unit
            }
            10 -> {
                val scope = p1 as LazyListScope
                val genres = (owner as TvDetail).genres
                val keyFunction = MappingFunction(21)
                val size = genres.size
                val key = IndexedLambdaPlaceholder(keyFunction, genres, 1)
                val contentType = IndexKeyLambda(24, genres)
                val content = GenreChips(genres, extra as (Any?, Any?) -> Any?, 1)
                scope.items(size, key, contentType, ComposableLambda(-632812321, content, true))
                return Unit
            }
            // Kind 11, the show's video click, stands in app/ui/callbacks/MediaCallbackLambda.kt (built).
            11 -> return app.ui.callbacks.MediaCallbackLambda(owner, extra, 11).invoke(p1)
            12 -> {
                val activity = owner as Activity?
                val window: Window? = activity?.window
                // Captures the orientation before anything changes, or -1 without an activity. It
                // is passed into the returned ScreenRestorer.
                val orientation = activity?.requestedOrientation ?: -1
                // Keep the screen on while this effect is active
                window?.addFlags(128)
                // A controller needs both the window and the view from extra. Without an activity,
                // the controller is null and both screenRestorer calls are skipped.
                val controller: WindowController? = if (window != null) WindowController(window, extra as View) else null
                // onResume runs before onReset on the same screenRestorer.
                if (controller != null) {
                    (controller.screenRestorer as MediaScreens).onResume()
                }
                if (controller != null) {
                    (controller.screenRestorer as MediaScreens).onReset()
                }
                if (window != null) {
                    IndexClamp.setFitsSystemWindows(window, false)
                }

                // Return cleanup callback for DisposableEffect
                return ScreenRestorer(activity, orientation, window, controller)
            }
            13 -> {
                // forceLandscape locks the activity to sensor-driven landscape; otherwise the
                // orientation request is set to UNSPECIFIED. A null activity changes nothing.
                val activity = owner as Activity?
                activity?.requestedOrientation = if (((extra as ComposeKeyHolder).value as PlayerUiState).forceLandscape) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
                // Returns a NoOpScreenRestorer and does not restore the orientation set here.
                return NoOpScreenRestorer()
            }
            14 -> {
                val view = p1 as PlayerView
                // Attaches the view model's player on every call. Aspect ratio and subtitle
                // settings are then read from the holder's current value.
                view.player = (owner as PlayerViewModel).player
                val holder = extra as ComposeKeyHolder
                val aspectRatio = (holder.value as PlayerUiState).aspectRatio
                // ORIGINAL maps to FIT just like FIT, and STRETCH maps to ZOOM.
                view.resizeMode = when (aspectRatio) {
                    AspectRatioMode.FIT -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                    AspectRatioMode.FILL -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                    AspectRatioMode.STRETCH -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    AspectRatioMode.ORIGINAL -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                }
                val subtitleView = view.subtitleView
                if (subtitleView != null) {
                    val subtitleSettings = (holder.value as PlayerUiState).subtitleSettings
                    val textColor = when (subtitleSettings.color) {
                        SubtitleColor.WHITE -> Color.WHITE
                        SubtitleColor.YELLOW -> Color.YELLOW
                        SubtitleColor.CYAN -> Color.CYAN
                        SubtitleColor.GREEN -> Color.GREEN
                    }
                    val backgroundColor = when (subtitleSettings.background) {
                        SubtitleBackground.NONE -> Color.TRANSPARENT
                        // Alpha 120 of 255 gives black at about 47% opacity.
                        SubtitleBackground.SEMI_TRANSPARENT -> Color.argb(120, 0, 0, 0)
                        SubtitleBackground.BLACK -> Color.BLACK
                    }
                    val edgeType = when (subtitleSettings.edge) {
                        SubtitleEdge.NONE -> CaptionStyleCompat.EDGE_TYPE_NONE
                        SubtitleEdge.OUTLINE -> CaptionStyleCompat.EDGE_TYPE_OUTLINE
                        SubtitleEdge.DROP_SHADOW -> CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW
                        SubtitleEdge.RAISED -> CaptionStyleCompat.EDGE_TYPE_RAISED
                    }
                    val typeface = if (subtitleSettings.bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    // The window color is always transparent and the edge color always black. Only
                    // the text color, background, edge type and typeface follow the settings.
                    subtitleView.setStyle(CaptionStyleCompat(
                        textColor,
                        backgroundColor,
                        Color.TRANSPARENT,
                        edgeType,
                        Color.BLACK,
                        typeface
                    ))
                    // The text size is a fraction of the view height. A size.scale of 1.0 gives
                    // 0.0533, and 1.5 gives about 0.08.
                    subtitleView.setFractionalTextSize(subtitleSettings.size.scale * 0.0533f)
                    subtitleView.setBottomPaddingFraction(subtitleSettings.verticalOffset)
                    // With embedded styles and font sizes turned off, the chosen style and size
                    // replace those carried in the subtitle track.
                    subtitleView.setApplyEmbeddedStyles(false)
                    subtitleView.setApplyEmbeddedFontSizes(false)
                }
                return Unit
            }
            15 -> {
                (owner as SearchViewModel).onEvent(SearchSubmit)
                // Submits the search first, then dismisses the keyboard only if extra is non-null.
                val keyboard = extra as SubtitlesContinuation?
                if (keyboard != null) {
                    (keyboard as TvApiHolder).dismiss()
                }
                return Unit
            }
            16 -> {
                val scope = p1 as LazyListScope
                // The items are every SearchFilter value, in declaration order.
                val entries = SearchFilter.entries
                val count = entries.size
                val contentType = GridIndexCallback(entries, 2)
                // The content gets the view model and the holder from extra, alongside the filter
                // list.
                val content = ListItemContent(entries, owner as SearchViewModel, extra as ComposeKeyHolder, 13)
                scope.items(count, null, contentType, ComposableLambda(-632812321, content, true))
                return Unit
            }
            else -> {
                (owner as DebounceHolder).handler.removeCallbacks(extra as Runnable)
                return Unit
            }
        }
    }
}
