/*
 * Adapts a one-argument video click into the four-argument callback held in owner. The rest of the
 * arguments come from the detail object in extra: its id, its title or name, and its backdrop
 * path. invoke branches on kind. Each branch casts p1, extra and owner, so pairing a kind with the
 * wrong types throws ClassCastException when clicked.
 */
package app.ui.callbacks

import com.fentenex.cinema.domain.model.MovieDetail
import com.fentenex.cinema.domain.model.TvDetail
import com.fentenex.cinema.domain.model.Video

/**
 * The video clicks of the detail screens, selected by [kind]: kind 8 is the movie's (the trailer
 * click of the merged ScreenCallbacks.kt, its kind 8, moved here unchanged); kind 11 is the show's
 * (ScreenCallbacks' kind 11, moved likewise).
 */
class MediaCallbackLambda(val owner: Any?, val extra: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            8 -> {
                val video = p1 as Video
                val movie = extra as MovieDetail
                val id = movie.id
                val title = movie.title
                val backdropPath = movie.backdropPath
                (owner as (Any?, Any?, Any?, Any?) -> Any?).invoke(id, title, video, backdropPath)
                return Unit
            }
            11 -> {
                val video = p1 as Video
                val tvDetail = extra as TvDetail
                val id = tvDetail.id
                val name = tvDetail.name
                val backdropPath = tvDetail.backdropPath
                (owner as (Any?, Any?, Any?, Any?) -> Any?).invoke(id, name, video, backdropPath)
                return Unit
            }
        }
        // Any kind other than 8 or 11 calls nothing and still returns Unit.
        return Unit
    }
}
