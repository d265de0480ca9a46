/*
 * Callback for the popular screen whose behaviour depends on kind: 0 forwards a media type to the
 * view model.
 */
package app.browse

import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType

internal class MediaActionHandler(private val viewModel: PopularViewModel, private val kind: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            val type = value as MediaType
            viewModel.onAction(PopularAction.SetMediaType(type))
        }

        else -> {
            // Any other kind keeps an item only if its poster path is not blank and, while the
            // adult filter is on, the item is not adult.
            val media = value as Media
            val notBlankPath = !media.posterPath.isNullOrBlank()
            val passesFilter = !viewModel.hideAdultContent || !media.adult
            (notBlankPath && passesFilter)
        }
    }
}
