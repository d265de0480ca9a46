/*
 * Collects several of the view model's flows, with mode choosing how each untyped value is cast
 * and where it goes. Progress and network values go into the state through update, which retries
 * its copy until it applies atomically, so concurrent emitters don't overwrite each other's
 * fields. Parental values go into view model fields instead. Both fields are set before
 * applyParentalFilter runs, so the filter sees the new limit and adult flag together.
 */
package app.tvdetail

import com.fentenex.cinema.domain.model.ContentRatingLimit
import com.fentenex.cinema.domain.model.ParentalSettings
import com.fentenex.cinema.domain.model.WatchProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Feeds one upstream flow into the view model's state (the bodies of StateCollector.java): mode 1
 * the show's watch progress, mode 3 the network state, any other mode the parental settings.
 */
internal class TvDetailStateCollector(val viewModel: TvDetailViewModel, val mode: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            1 -> {
                val history = value as List<WatchProgress>
                // The most recently watched entry; ties keep the earliest one in list order.
                val latest = history.maxByOrNull { it.lastWatchedAt }
                // associateBy keeps the last entry when two share a key.
                viewModel.state.update { it.copy(progressByKey = history.associateBy { p -> p.key }, latestProgress = latest) }
                // Loads the season of the latest entry, selecting it only if none is selected yet.
                latest?.seasonNumber?.let { viewModel.loadSeason(it, viewModel.state.value.selectedSeason == null) }
            }
            // The stored flag is the inverse of the incoming value.
            3 -> viewModel.state.update { it.copy(isOffline = !(value as Boolean)) }
            else -> {
                val parental = value as ParentalSettings
                // With parental controls off the limit is ANY; kids mode also restricts adult content.
                viewModel.ratingLimit = if (parental.enabled) parental.ratingLimit else ContentRatingLimit.ANY
                viewModel.restrictAdult = parental.hideAdult || parental.kidsMode
                viewModel.applyParentalFilter()
            }
        }
    }
}
