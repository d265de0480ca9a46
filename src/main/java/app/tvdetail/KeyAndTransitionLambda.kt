/*
 * Maps a value to a result chosen by searchQuery: an updated SeasonUiState or HomeSection, a key
 * taken from a download, media, progress or watchlist item, or an enter or exit animation. Each
 * branch casts value to the type it expects, so a mismatched value throws ClassCastException.
 * Selectors outside 0 to 28 fall through to a 300 ms fade-in.
 */
package app.tvdetail

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import app.home.HomeSection
import app.navigation.NavRouteLambda
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.domain.model.WatchlistItem
import java.util.Locale

internal class KeyAndTransitionLambda(val searchQuery: Int) : (Any?) -> Any? {
 override fun invoke(value: Any?): Any? {
  return when (searchQuery) {
   0 -> (value as SeasonUiState).copy(expanded = false)
   // Drops the loaded detail and the error, but keeps seasonNumber, isLoading and expanded as they
   // were.
   1 -> (value as SeasonUiState).copy(detail = null, error = null)
   // The prefixes keep download keys distinct across lists: id 42 yields "active_42", "done_42" or
   // "ep_42".
   2 -> "active_" + (value as DownloadItem).id
   3 -> "done_" + (value as DownloadItem).id
   4 -> "ep_" + (value as DownloadItem).id
   // Locale.ROOT makes the lowercased title the same whatever the device locale is.
   5 -> (value as DownloadItem).title.lowercase(Locale.ROOT)
   6 -> (value as DownloadItem).seasonNumber
   7 -> (value as DownloadItem).episodeNumber
   8 -> (value as DownloadItem).seasonNumber
   9 -> (value as DownloadItem).episodeNumber
   10 -> (value as Media).year
   11 -> (value as HomeSection).kind.name
   12 -> (value as WatchProgress).key
   13 -> (value as HomeSection).copy(loading = true, error = null)
   14 -> (value as WatchProgress).key
   15 -> (value as WatchProgress).key
   16 -> (value as DownloadItem).id
   17 -> {
    val item = value as WatchlistItem
    // Joins the type's string form and the id with an underscore, so equal ids of different types
    // give different keys when their type strings differ.
    item.mediaType.toString() + "_" + item.id
   }
   18 -> {
    val item = value as WatchlistItem
    item.mediaType.toString() + "_" + item.id
   }
   19 -> {
    val item = value as WatchlistItem
    item.mediaType.toString() + "_" + item.id
   }
   20 -> {
    val scope = value as AnimatedContentTransitionScope<*>
    // Fades in while sliding in from the start edge
    fadeIn(tween(260)) + scope.slideIntoContainer(
     AnimatedContentTransitionScope.SlideDirection.Start,
     tween(320),
     NavRouteLambda(17) as (Int) -> Int,
    )
   }
   21 -> fadeOut(tween(200))
   22 -> fadeIn(tween(300))
   23 -> fadeOut(tween(200))
   24 -> fadeIn(tween(300))
   25 -> fadeOut(tween(200))
   26 -> fadeIn(tween(300)) + slideInVertically(tween(300), NavRouteLambda(13) as (Int) -> Int)
   27 -> fadeOut(tween(200))
   // The fade ends after 220 ms, while the slide runs for 260 ms.
   28 -> fadeOut(tween(220)) + slideOutVertically(tween(260), NavRouteLambda(14) as (Int) -> Int)
   else -> fadeIn(tween(300))
  }
 }
}
