package app.movies.ui

import com.fentenex.cinema.domain.model.AppearanceSettings
import com.fentenex.cinema.domain.model.ParentalSettings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collector of the movies screen's settings flows: kind 0 copies the appearance flags into state,
 * any other kind takes the adult rule from the parental settings.
 */
internal class SettingsCollector(
    private val viewModel: MoviesViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val appearance = value as AppearanceSettings
                viewModel.state.update {
                    it.copy(showTitles = appearance.showTitlesUnderPosters, showRatings = appearance.showRatingBadges)
                }
            }
            else -> viewModel.excludeAdult = (value as ParentalSettings).let { it.hideAdult || it.kidsMode }
        }
    }
}
