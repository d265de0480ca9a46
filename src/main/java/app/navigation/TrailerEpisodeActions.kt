package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.Video
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import com.fentenex.cinema.presentation.navigation.navigateToTrailer

/**
 * A 4-arg `(Int, ..., ..., ...) -> Unit` lambda that forwards to a navigation
 * target. `kind` selects behavior:
 * - 0, 1, 4 → navigateToTrailer(id, mediaType, title, video key, last argument)
 *   (movie for 0, TV for 1 and 4)
 * - 2, 3    → navigate to EpisodeDetail built from all four arguments
 * - else    → the same EpisodeDetail navigation with nav options
 */
@Suppress("UNCHECKED_CAST")
internal class TrailerEpisodeActions(private val navigator: NavController, private val kind: Int) :
    (Int, Any?, Any?, Any?) -> Unit {
    /**
     * The meaning of second, third and fourth depends on kind; a mismatched type throws
     * ClassCastException.
     */
    override fun invoke(id: Int, second: Any?, third: Any?, fourth: Any?) {
        when (kind) {
            // Kinds 0, 1 and 4 need third to be a Video, from which only its key is forwarded;
            // fourth may be null.
            0 -> navigator.navigateToTrailer(id, MediaType.MOVIE, second as String, (third as Video).key, fourth as String?)
            1 -> navigator.navigateToTrailer(id, MediaType.TV, second as String, (third as Video).key, fourth as String?)
            // Kinds 2 and 3 need two Ints followed by a non-null String, so a null fourth throws
            // here.
            2 -> navigator.navigate(ScenaRoute.EpisodeDetail(id, second as Int, third as Int, fourth as String))
            3 -> navigator.navigate(ScenaRoute.EpisodeDetail(id, second as Int, third as Int, fourth as String))
            4 -> navigator.navigateToTrailer(id, MediaType.TV, second as String, (third as Video).key, fourth as String?)
            else -> navigator.navigate(ScenaRoute.EpisodeDetail(id, second as Int, third as Int, fourth as String), NavRouteLambda(19) as NavOptionsBuilder.() -> Unit)
        }
    }
}
