/*
 * Adapts a TopRatedViewModel into an untyped callback. Variant 0 sends SetMediaType for a
 * MediaType argument and returns Unit. Any other variant returns whether a Media has a non-blank
 * poster and passes the adult filter.
 */
package app.browse

import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType

internal class FilterOrActionLambda(
    private val viewModel: TopRatedViewModel,
    private val variant: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        if (variant != 0) {
            val media = p1 as Media
            val posterPath = media.posterPath
            return posterPath != null && !posterPath.isBlank() && (!viewModel.hideAdultContent || !media.adult)
        } else {
            val type = p1 as MediaType
            viewModel.onAction(TopRatedAction.SetMediaType(type))
            return Unit
        }
    }
}
