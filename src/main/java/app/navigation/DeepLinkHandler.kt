package app.navigation

import android.content.Intent
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import kotlinx.coroutines.CoroutineScope

/**
 * One-shot deep-link consumer. Once [enabledState] is true, resolves the
 * launching [intent] to a route, navigates [navigator] there if one was
 * found, and then signals completion via [onFinished].
 */
internal class DeepLinkHandler(
    private val intent: Intent?,
    private val navigator: NavController,
    private val onFinished: () -> Unit,
    private val enabledState: State<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a launching intent there is nothing to resolve, so neither navigate nor
        // onFinished runs.
        val target = intent ?: return
        if (!enabledState.value) {
            // Not ready yet; the intent is left unconsumed.
            return
        }
        // Reaching here consumes the intent: onFinished runs whether or not a route was found, so
        // an unrecognised link is still marked handled.
        val route = routeFor(target)
        if (route != null) navigator.navigate(route)
        onFinished()
    }

    private fun routeFor(target: Intent): ScenaRoute? {
        // Only ACTION_VIEW with a data URI can yield a route.
        if (target.action != Intent.ACTION_VIEW) return null
        // A VIEW intent with no data URI yields no route, and the caller still gets onFinished.
        val data = target.data ?: return null
        val scheme = data.scheme?.lowercase() ?: return null
        val host = data.host?.lowercase().orEmpty()
        val segments = data.pathSegments.filter { it.isNotBlank() }
        // Two URI shapes:
        //   scena://<host>/<segments...>                  custom scheme
        //   http(s)://<web host>/movie/<id>, /tv/<...>    web link
        return when (scheme) {
            // ------ scena:// custom scheme ------
            "scena" -> when (host) {
                "movie" -> movieRoute(segments.getOrNull(0))
                "tv" -> ScenaRouteParser.parseRoute(segments)
                "download" -> segments.getOrNull(0)?.let { ScenaRoute.DownloadProgress(it) }
                "downloads" -> ScenaRoute.Downloads
                else -> null
            }
            // ------ http(s) web link ------
            "https", "http" -> {
                // Web links carry the type as the first path segment, so segment indices are
                // shifted by one compared with the custom scheme.
                if (host == "films.example".lowercase()) {
                    when (segments.getOrNull(0)) {
                        "movie" -> movieRoute(segments.getOrNull(1))
                        "tv" -> ScenaRouteParser.parseRoute(segments.drop(1))
                        else -> null
                    }
                } else null
            }
            else -> null
        }
    }

    private fun movieRoute(idStr: String?): ScenaRoute? {
        // A missing or non-numeric id, such as "abc" or "12x", gives no route instead of throwing.
        val id = idStr?.toIntOrNull() ?: return null
        return ScenaRoute.MovieDetail(id)
    }
}
