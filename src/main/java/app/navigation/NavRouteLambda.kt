/*
 * Wraps many small navigation functions in one untyped function object, choosing behaviour by the
 * id given at construction. Ids 0–18 return Compose fade transitions or slide offsets computed
 * from an Int. Ids 19–25 apply back-stack options to a NavOptionsBuilder. Ids 26 and above read a
 * field of a DownloadItem. Each branch casts the argument to the type it needs, so passing the
 * wrong type for an id throws ClassCastException.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavOptionsBuilder
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import com.fentenex.cinema.presentation.navigation.clearBackStack
import com.fentenex.cinema.presentation.navigation.configureNavOptions

/**
 * Durations in milliseconds for tween; ids 2 and 3 use the literal 400 and 500 instead.
 */
private const val ANIM_SHORT = 200
private const val ANIM_MEDIUM = 220
private const val ANIM_LONG = 280
private const val ANIM_XLONG = 300

/**
 * Shared body of the navigation graph's small lambdas: transition specs, slide offsets,
 * nav-option builders and download-item selectors, chosen by [id].
 */
class NavRouteLambda(private val id: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (id) {
        0 -> fadeIn(tween(ANIM_XLONG))
        1 -> fadeIn(tween(ANIM_SHORT))
        2 -> fadeIn(tween(400))
        3 -> fadeOut(tween(500))
        4 -> fadeIn(tween(ANIM_XLONG))
        5 -> fadeOut(tween(ANIM_XLONG))
        6 -> fadeIn(tween(ANIM_SHORT))
        7 -> fadeOut(tween(ANIM_MEDIUM))
        8 -> fadeOut(tween(ANIM_XLONG))
        9 -> fadeIn(tween(ANIM_SHORT))
        10 -> fadeOut(tween(ANIM_XLONG))
        // Offset is one eighth of the full size, using integer division; a width of 1080 gives
        // 135.
        11 -> (o as Int) / 8
        12 -> fadeOut(tween(ANIM_MEDIUM))
        13 -> (o as Int) / 6
        14 -> (o as Int) / 6
        15 -> {
            val scope = o as AnimatedContentTransitionScope<*>
            // Combines a short fade with a slide toward the End edge, using a nested instance with
            // id 11 to supply the one-eighth offset.
            fadeIn(tween(ANIM_SHORT)) + scope.slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.End,
                tween(ANIM_LONG),
                NavRouteLambda(11) as (Int) -> Int
            )
        }
        // Returns the size unchanged, so a slide using this offset travels the full width or
        // height.
        16 -> o as Int
        17 -> (o as Int) / 8
        18 -> fadeOut()
        19 -> {
            (o as NavOptionsBuilder).popUpTo<ScenaRoute.EpisodeDetail> { inclusive = true }
            Unit
        }
        20 -> {
            (o as NavOptionsBuilder).clearBackStack(ScenaRoute.Splash)
            Unit
        }
        21 -> {
            (o as NavOptionsBuilder).clearBackStack(ScenaRoute.Splash)
            Unit
        }
        22 -> {
            (o as NavOptionsBuilder).popUpTo<ScenaRoute.ActorDetail> { inclusive = true }
            Unit
        }
        23 -> {
            (o as NavOptionsBuilder).popUpTo<ScenaRoute.DirectorDetail> { inclusive = true }
            Unit
        }
        24 -> {
            (o as NavOptionsBuilder).clearBackStack(ScenaRoute.Onboarding)
            Unit
        }
        // Returns whatever configureNavOptions returns, where ids 19–24 return Unit explicitly.
        25 -> configureNavOptions(o as NavOptionsBuilder)
        26 -> (o as DownloadItem).id
        27 -> (o as DownloadItem).seasonNumber
        // Any id above 28 falls to the else branch and returns the id, as id 26 does.
        28 -> (o as DownloadItem).episodeNumber
        else -> (o as DownloadItem).id
    }
}
