package app.ui.callbacks

import com.fentenex.cinema.domain.model.MovieDetail
import com.fentenex.cinema.domain.model.Video

/**
 * The video clicks of the detail screens, selected by [kind]: kind 8 is the movie's (the trailer
 * click of the merged ScreenCallbacks.kt, its kind 8, moved here unchanged).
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
        }
        return Unit
    }
}
