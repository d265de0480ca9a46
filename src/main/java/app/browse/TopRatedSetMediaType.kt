/*
 * Lists the three user intents TopRatedViewModel handles in onAction: a media type switch, paging
 * and refresh.
 */
package app.browse

import com.fentenex.cinema.domain.model.MediaType

/** User intents accepted by [TopRatedViewModel]. */
internal sealed interface TopRatedAction {
    data class SetMediaType(val type: MediaType) : TopRatedAction
    data object LoadMore : TopRatedAction
    data object Refresh : TopRatedAction
}
