/*
 * One function type serves several unrelated UI callbacks. The integer fixed at construction picks
 * a branch in invoke, and that branch casts both the argument and the captured object to the types
 * it expects. The branches cover sort changes, a loaded home section, controller disposal, storing
 * a measured width, list keys, submitting a recent search and opening a URL. If kind, captured and
 * argument types do not match, the call fails with a ClassCastException.
 */
package app.downloads

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntSize
import app.cinema.state.SetSort as SetWatchlistSort
import app.cinema.state.WatchlistViewModel
import app.home.HomeSection
import app.player.EmbedController
import app.search2.RecentSelected as RecentSearchSubmitted
import app.search2.SearchUiState
import app.search2.SearchViewModel
import com.fentenex.cinema.domain.model.StreamProvider
import com.fentenex.cinema.domain.model.StreamRendition
import com.fentenex.cinema.domain.model.WatchlistSort

// Shared callback: kind selects the behaviour, captured holds the object it works on.
class DispatchingCallback(val kind: Int, val captured: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 wraps the picked sort in a SetSortAction and returns whatever onAction
            // returns.
            0 -> (captured as DownloadProgressViewModel2).onAction(
                SetSortAction(p1 as DownloadSort),
            )
            // Kind 1 builds a copy of the section that holds the captured items, with loading off
            // and any error cleared.
            1 -> (p1 as HomeSection).copy(
                items = captured as ArrayList<Nothing>,
                loading = false,
                error = null,
            )
            2 -> (captured as WatchlistViewModel).onAction(SetWatchlistSort(p1 as WatchlistSort))
            3 -> {
                val controller = captured as EmbedController
                (p1 as DisposableEffectScope).onDispose { controller.release() }
            }
            4 -> {
                // A zero width, for example before layout, is stored as 1f, so the state never
                // holds zero or a negative value.
                val width = (p1 as IntSize).width.toFloat().coerceAtLeast(1f)
                (captured as MutableFloatState).floatValue = width
                Unit
            }
            5 -> {
                val rendition = p1 as StreamRendition
                "provider_${(captured as StreamProvider).index}_r_${rendition.id}"
            }
            6 -> {
                val index = p1 as Int
                val state = captured as SearchUiState
                "${state.results[index].mediaType}_${state.results[index].id}"
            }
            7 -> (captured as SearchViewModel).onEvent(RecentSearchSubmitted(p1 as String))
            else -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(p1 as String))
                (captured as Context).startActivity(intent)
                Unit
            }
        }
    }
}
