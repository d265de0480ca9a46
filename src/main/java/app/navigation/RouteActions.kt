/*
 * Turns the untyped argument into a NavController call by casting it to whatever type the fixed
 * kind expects. The caller and the kind chosen at construction must agree on that type, since no
 * branch checks it first.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import com.fentenex.cinema.presentation.navigation.TopLevelDestination
import com.fentenex.cinema.presentation.navigation.navigateToMedia
import com.fentenex.cinema.presentation.navigation.navigateTopLevel

/**
 * A one-argument navigation callback. `kind` selects how the argument
 * (tab, media, route, id or download key) is turned into a destination.
 */
internal class RouteActions(private val navigator: NavController, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Each cast throws if arg is null or of another type. For example, kind 3 with the String
        // "12" fails, while kind 3 with 12 opens ActorDetail(12).
        when (kind) {
            // Only the destination's route is passed on, through navigateTopLevel rather than a
            // plain navigate.
            0 -> navigator.navigateTopLevel((arg as TopLevelDestination).route)
            // The Media goes to navigateToMedia whole, without this class building a route.
            1 -> navigator.navigateToMedia(arg as Media)
            2 -> navigator.navigate(arg as ScenaRoute)
            3 -> navigator.navigate(ScenaRoute.ActorDetail(arg as Int))
            4 -> navigator.navigate(arg as ScenaRoute)
            5 -> navigator.navigate(ScenaRoute.ActorDetail(arg as Int))
            // Kinds 7, 9, 11, 13 and 14 all wrap a String key in DownloadProgress, while 6 wraps
            // an Int in CollectionDetail.
            6 -> navigator.navigate(ScenaRoute.CollectionDetail(arg as Int))
            7 -> navigator.navigate(ScenaRoute.DownloadProgress(arg as String))
            8 -> navigator.navigate(ScenaRoute.ActorDetail(arg as Int))
            9 -> navigator.navigate(ScenaRoute.DownloadProgress(arg as String))
            10 -> navigator.navigate(ScenaRoute.ActorDetail(arg as Int))
            11 -> navigator.navigate(ScenaRoute.DownloadProgress(arg as String))
            12 -> navigator.navigate(ScenaRoute.ActorDetail(arg as Int))
            13 -> navigator.navigate(ScenaRoute.DownloadProgress(arg as String))
            14 -> navigator.navigate(ScenaRoute.DownloadProgress(arg as String))
            15 -> navigator.navigate(arg as ScenaRoute)
            16 -> navigator.navigate(arg as ScenaRoute)
            // Kind 17 and every kind not listed add a NavRouteLambda block, built with 22 or 23
            // and cast to a NavOptionsBuilder block, to the navigate call. All other branches use
            // default options.
            17 -> navigator.navigate(ScenaRoute.DirectorDetail(arg as Int), NavRouteLambda(22) as NavOptionsBuilder.() -> Unit)
            else -> navigator.navigate(ScenaRoute.ActorDetail(arg as Int), NavRouteLambda(23) as NavOptionsBuilder.() -> Unit)
        }
    }
}
