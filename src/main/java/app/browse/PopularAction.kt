/*
 * Three intents: SetMediaType carries the chosen media type, while LoadMore and Refresh are
 * singletons that carry no data.
 */
package app.browse

import com.fentenex.cinema.domain.model.MediaType

/** User intents accepted by [PopularViewModel]. */
internal sealed interface PopularAction {
    /**
     * This causes a reload only when the type differs from the current one.
     */
    data class SetMediaType(val type: MediaType) : PopularAction
    data object LoadMore : PopularAction
    data object Refresh : PopularAction
}
