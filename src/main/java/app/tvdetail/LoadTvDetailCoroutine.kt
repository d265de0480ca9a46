/*
 * Loads the show detail, publishing loading and error flags to state, then rebuilds the per-season
 * map and chooses a season to open. On success, state is updated before applyParentalFilter and
 * loadSeason run. The starting season is the saved per-show choice; if that is missing it falls
 * back to the latest watch progress, then the first regular season, then the first season of any
 * kind.
 */
package app.tvdetail

import app.data.ErrorResult
import app.data.Idle
import app.data.SuccessResult
import app.common.EpisodePlaceholder.parse as parseLastSeasons
import kotlinx.coroutines.flow.update

class LoadTvDetailCoroutine(private val viewModel: TvDetailViewModel, ) {
    suspend fun run(): Unit {
        // Clears any earlier error as the new load starts.
        viewModel.state.update({ it.copy(isLoading = true, error = null) })
        val result = viewModel.getTvDetail.invoke(viewModel.route.tvId)
        run {
            if(result !is SuccessResult) {
                if(result is ErrorResult) {
                    viewModel.state.update({ it.copy(isLoading = false, error = result.error) })
                } else if(result != Idle) {
                    throw NoWhenBranchMatchedException()
                } else {
                    return@run
                }
            } else {
                val detail = result.data
                val seasonMap = LinkedHashMap<Int, SeasonUiState>()
                detail.seasons.forEach {
                    // Keeps existing state for each season number, so data already loaded survives
                    // a reload. The LinkedHashMap keeps the order of detail.seasons, and seasons
                    // missing from the new detail are dropped.
                    seasonMap.put(it.seasonNumber, viewModel.state.value.seasons.get(it.seasonNumber) ?: SeasonUiState(seasonNumber = it.seasonNumber))
                }
                viewModel.state.update({ it.copy(detail = detail, isLoading = false, seasons = seasonMap) })
                viewModel.applyParentalFilter()
                // Last selected season per show, keyed by the show id
                val savedSeason = parseLastSeasons(viewModel.getExtra.invoke("last_seasons") as String?).get(viewModel.route.tvId.toString())?.toIntOrNull()
                // A saved value that is not a number becomes null and falls through to the next
                // source.
                val season = savedSeason ?: viewModel.state.value.latestProgress?.seasonNumber ?: detail.regularSeasons.firstOrNull()?.seasonNumber ?: detail.seasons.firstOrNull()?.seasonNumber
                if(season == null) {
                } else {
                    // A season the user already selected is kept, yet loadSeason still loads the
                    // computed season.
                    viewModel.state.update({ it.copy(selectedSeason = it.selectedSeason ?: season) })
                    viewModel.loadSeason(season, true)
                }
            }
        }
    }
}
