/*
 * One closure type serves many small UI callbacks: each constructor stores an integer kind and two
 * captured values, and invoke switches on kind, casts both values to the types that branch
 * expects, and acts on them. Most branches call a stored lambda, a view model's onEvent, a
 * navigation controller or a Compose MutableState and return Unit, while kinds 12 to 16 and 25
 * return a computed value instead. Nothing is checked at construction, so a value of the wrong
 * type for its kind only fails with ClassCastException when invoke runs. Any kind outside 0 to 28
 * takes the final accent colour branch.
 */
package app.backup

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController

import app.download2.BrowseFilters
import app.navigation.NavigationItem
import app.network.ConnectivityCallback
import netcheck.NetworkMonitor
import app.player.PlayerEvent
import app.player.PlayerUiState
import app.player.SelectStreamProvider
import app.profile.ProfileViewModel
import app.profile.ToggleFavoriteGenre
import app.settings.SettingsOption
import app.browse.BrowseChip
import app.browse.SetTimeWindow
import app.browse.TrendingUiState
import app.browse.TrendingViewModel

import com.fentenex.cinema.domain.model.AccentColor
import com.fentenex.cinema.domain.model.CollectionSummary
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MovieDetail
import com.fentenex.cinema.domain.model.SortOption
import com.fentenex.cinema.domain.model.StreamProvider
import com.fentenex.cinema.domain.model.TimeWindow
import com.fentenex.cinema.domain.model.TvDetail
import com.fentenex.cinema.domain.model.Video
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.domain.model.WatchlistItem
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import com.fentenex.cinema.presentation.navigation.TopLevelDestination

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt

// Runs one of several small UI actions; `kind` selects the action, `first` and `second` hold its captured values.
class ActionRunner : () -> Any?
{
  /**
   * Selects the branch in invoke: 0 to 28 each have their own branch, and every other value
   * reaches the final else.
   */
  private val kind : Int
  private val first : Any?
  private val second : Any?

  constructor(scope : ProducerScope<*>, monitor : NetworkMonitor, callback : ConnectivityCallback)
  {
    // This constructor always sets kind 5, so invoke unregisters the stored callback from the
    // monitor's ConnectivityManager.
    this.kind = 5
    this.first = monitor
    this.second = callback
  }

  /**
   * The caller must pair kind with values of the types that branch casts to; for example, kind 3
   * needs a (WatchProgress) -> Unit in first and a WatchProgress in second.
   */
  constructor(first : Any?, second : Any?, kind : Int)
  {
    this.kind = kind
    this.first = first
    this.second = second
  }

  override fun invoke() : Any?
  {
    when(this.kind)
    {
      // Resets the Boolean state to false before opening the launcher, which is given a single
      // JSON MIME type as its filter.
      0 ->
      {
        (this.second as MutableState<Boolean>).value = false
        (this.first as ActivityResultLauncher<Array<String>>).launch(arrayOf("application/json"))
        return Unit
      }

      1 ->
      {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older releases make no
        // request and run the fallback lambda in second at once.
        if (Build.VERSION.SDK_INT >= 33)
        {
          (this.first as ActivityResultLauncher<String>).launch("android.permission.POST_NOTIFICATIONS")
        }
        else
        {
          (this.second as () -> Unit).invoke()
        }
        return Unit
      }

      // Runs first, then second, always in that order.
      2 ->
      {
        (this.first as () -> Unit).invoke()
        (this.second as () -> Unit).invoke()
        return Unit
      }

      3 ->
      {
        (this.first as (WatchProgress) -> Unit).invoke(this.second as WatchProgress)
        return Unit
      }

      // Only the genre's id is sent, wrapped in ToggleFavoriteGenre.
      4 ->
      {
        (this.first as ProfileViewModel).onEvent(ToggleFavoriteGenre((this.second as Genre).id))
        return Unit
      }

      5 ->
      {
        val monitor : NetworkMonitor = this.first as NetworkMonitor
        val callback : ConnectivityCallback = this.second as ConnectivityCallback
        // runCatching discards any exception from unregistering, such as for a callback that is
        // not registered, so this branch still returns Unit.
        runCatching { monitor.connectivityManager.unregisterNetworkCallback(callback) }
        return Unit
      }

      // Passes the chip's value, not the chip itself.
      6 ->
      {
        (this.first as (Any?) -> Unit).invoke((this.second as BrowseChip).value)
        return Unit
      }

      7 ->
      {
        // Flips the window: DAY gives WEEK, and WEEK or any other window gives DAY.
        val current : TimeWindow = (this.second as MutableState<TrendingUiState>).value.timeWindow
        (this.first as TrendingViewModel).onEvent(
          SetTimeWindow(if (current == TimeWindow.DAY) TimeWindow.WEEK else TimeWindow.DAY)
        )
        return Unit
      }

      8 ->
      {
        val filters : MutableState<BrowseFilters> = this.second as MutableState<BrowseFilters>
        // copy replaces only sortOption and keeps the genre and other filter fields, and assigning
        // a new object lets Compose see the change.
        filters.value = filters.value.copy(sortOption = this.first as SortOption)
        return Unit
      }

      9 ->
      {
        val filters : MutableState<BrowseFilters> = this.second as MutableState<BrowseFilters>
        // For example, with genreId 28 set, genre 28 yields null and genre 12 yields 12.
        val genre : Genre = this.first as Genre
        // Selecting the already selected genre clears the genre filter
        filters.value = filters.value.copy(genreId = if (filters.value.genreId == genre.id) null else genre.id)
        return Unit
      }

      10 ->
      {
        val detail : MovieDetail = this.first as MovieDetail
        val trailer : Video? = detail.trailer
        // Without a trailer nothing is called; otherwise the lambda receives id, title, trailer
        // and backdrop path in that order.
        if (trailer != null)
        {
          (this.second as (Int, String, Video, String?) -> Unit).invoke(detail.id, detail.title, trailer, detail.backdropPath)
        }
        return Unit
      }

      11 ->
      {
        (this.first as (Int) -> Unit).invoke((this.second as CollectionSummary).id)
        return Unit
      }

      // Kinds 12 to 16 pass first and second in the order each call lists them and return that
      // call's result rather than Unit.
      12 ->
      {
        return SealedClassSerializer.c(this.first as String, this.second as SealedClassSerializer<*>)
      }

      13 ->
      {
        return EnumSerializer.a(this.first as EnumSerializer<*>, this.second as String)
      }

      14 ->
      {
        return ObjectSerializer.b(this.first as String, this.second as ObjectSerializer<*>)
      }

      15 ->
      {
        return JsonNamesMapKt.a(this.first as SerialDescriptor, this.second as Json)
      }

      16 ->
      {
        return JsonNamesMapKt.b(this.first as SerialDescriptor, this.second as JsonNamingStrategy)
      }

      17 ->
      {
        // Works like kind 10 but for a TV detail, passing name in the title position.
        val detail : TvDetail = this.first as TvDetail
        val trailer : Video? = detail.trailer
        if (trailer != null)
        {
          (this.second as (Int, String, Video, String?) -> Unit).invoke(detail.id, detail.name, trailer, detail.backdropPath)
        }
        return Unit
      }

      18 ->
      {
        // Uses only the first creator and requires createdBy to be non-empty, since first() throws
        // NoSuchElementException on an empty list.
        val creatorId : Int = (this.second as TvDetail).createdBy.first().id
        (this.first as (Int) -> Unit).invoke(creatorId)
        return Unit
      }

      19 ->
      {
        // The watchlist entry is converted with toMedia before it reaches the lambda.
        val media : Media = (this.second as WatchlistItem).toMedia()
        (this.first as (Media) -> Unit).invoke(media)
        return Unit
      }

      20 ->
      {
        (this.second as MutableState<WatchlistItem?>).value = this.first as WatchlistItem
        return Unit
      }

      21 ->
      {
        // A null destination still navigates; only a current destination that already has the
        // Offline route returns early, which keeps repeated calls from stacking Offline entries.
        val destination : NavDestination? = this.first as NavDestination?
        if (destination != null && destination.hasRoute(ScenaRoute.Offline::class))
        {
          return Unit
        }
        (this.second as NavHostController).navigate(ScenaRoute.Offline)
        return Unit
      }

      22 ->
      {
        (this.first as NavHostController).navigate(ScenaRoute.Home) {
          // popUpTo(0) with inclusive removes every back stack entry, so Home becomes the only
          // destination; the Boolean flag is set after the navigate call.
          popUpTo(0) { inclusive = true }
        }
        (this.second as MutableState<Boolean>).value = true
        return Unit
      }

      23 ->
      {
        (this.first as (TopLevelDestination) -> Unit).invoke((this.second as NavigationItem).destination)
        return Unit
      }

      24 ->
      {
        val context : Context = this.first as Context
        val clipboard : ClipboardManager = context.getSystemService("clipboard") as ClipboardManager
        // Copies the player's diagnostics text under the label shown, then shows a short toast.
        clipboard.setPrimaryClip(ClipData.newPlainText("Scena diagnostics", (this.second as MutableState<PlayerUiState>).value.diagnostics))
        Toast.makeText(context, 2131755314, 0).show()
        return Unit
      }

      25 ->
      {
        // Stored brightness first, then the window's own brightness, else half brightness
        val storedBrightness : Float = (this.second as MutableState<PlayerUiState>).value.brightness
        // A negative stored value means none is set: for example, -1 falls through to the window,
        // while 0.8 is returned as is.
        val stored : Float? = if (storedBrightness >= 0F) storedBrightness else null
        if (stored != null)
        {
          return stored
        }

        // A null Activity makes the whole chain null; a negative screenBrightness means the window
        // has no override of its own.
        val screenBrightness : Float? = (this.first as Activity?)?.window?.attributes?.screenBrightness
        return if (screenBrightness != null && screenBrightness >= 0F)
        {
          screenBrightness
        }
        else
        {
          0.5F
        }
      }

      // Wraps the provider in SelectStreamProvider before passing it on.
      26 ->
      {
        (this.first as (SelectStreamProvider) -> Unit).invoke(SelectStreamProvider(this.second as StreamProvider))
        return Unit
      }

      27 ->
      {
        (this.first as (PlayerEvent) -> Unit).invoke(this.second as PlayerEvent)
        return Unit
      }

      // Passes the option's string value.
      28 ->
      {
        (this.first as (String) -> Unit).invoke((this.second as SettingsOption).value)
        return Unit
      }

      else ->
      {
        (this.first as (AccentColor) -> Unit).invoke(this.second as AccentColor)
        return Unit
      }
    }
  }

}
