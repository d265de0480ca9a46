package app.navigation

import androidx.navigation.NavController
import com.fentenex.cinema.presentation.navigation.ScenaRoute

/**
 * Season / genre navigation callbacks. `kind` 0 = navigate to
 * [ScenaRoute.SeasonDetail]; otherwise navigate to [ScenaRoute.GenreBrowse]
 * with the given name and media type.
 */
@Suppress("UNCHECKED_CAST")
internal class SeasonGenreActions(private val navigator: NavController, private val kind: Int) :
    (Int, Any?, Any?) -> Unit {
    /**
     * The meaning of first and second follows kind; a wrong type throws ClassCastException.
     */
    override fun invoke(showId: Int, first: Any?, second: Any?) {
        when (kind) {
            // Kind 0 needs an Int season number and a String; any other kind needs two Strings for
            // GenreBrowse.
            0 -> navigator.navigate(ScenaRoute.SeasonDetail(showId, first as Int, second as String))
            1 -> navigator.navigate(ScenaRoute.GenreBrowse(showId, first as String, second as String))
            else -> navigator.navigate(ScenaRoute.GenreBrowse(showId, first as String, second as String))
        }
    }
}
