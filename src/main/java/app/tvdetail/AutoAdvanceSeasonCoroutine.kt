/*
 * Fetches one season's detail and stores the result in the view model. When every aired episode of
 * that season is completed, it starts loading the next higher season listed in the show detail.
 * The season is read back from state only after setSeasonResult has run. An Idle result does
 * nothing, and any other unknown result type throws.
 */
package app.tvdetail

import app.data.ErrorResult
import app.data.Idle
import app.data.SuccessResult
import app.ui.detail.SettingsActionLambda
import com.fentenex.cinema.domain.model.WatchProgress

class AutoAdvanceSeasonCoroutine(private val viewModel: TvDetailViewModel, private val seasonNumber: Int, ) {
    suspend fun run(): Unit {
        run {
            val result = viewModel.getSeasonDetail.invoke(viewModel.route.tvId, seasonNumber)
            if(result is SuccessResult) {
                viewModel.setSeasonResult(seasonNumber, SettingsActionLambda(28, result))
                // Stops without advancing if state holds no show detail or no detail for this
                // season.
                val detail = viewModel.state.value.detail ?: return@run
                val seasonDetail = viewModel.state.value.seasons.get(seasonNumber)?.detail ?: return@run
                val episodes = seasonDetail.episodes
                if(episodes != null) {
                    val released = episodes.filter({ episode -> episode.hasAired })
                    // A season with no aired episodes never advances, because all on an empty list
                    // would return true.
                    if(released.isEmpty()) {
                    }
                    else {
                        // Move on to the next season only when every aired episode is completed
                        val allCompleted = released.all({ episode ->
                            val key = WatchProgress.episodeKey(viewModel.route.tvId, seasonNumber, episode.episodeNumber)
                            val progress = viewModel.state.value.progressByKey.get(key)
                            // An episode with no progress entry counts as not completed.
                            progress != null && progress.completed
                        })
                        if(!allCompleted) {
                        }
                        else {
                            // Takes the smallest season number above the current one, so gaps are
                            // skipped: with seasons 0, 1 and 3 and current season 1, season 3 is
                            // chosen.
                            val nextSummary = detail.seasons.filter({ summary -> summary.seasonNumber > seasonNumber }).minByOrNull({ summary -> summary.seasonNumber })
                            if(nextSummary == null) {
                            }
                            else {
                                // Passes false as the second argument, while the first load after
                                // fetching the show passes true.
                                viewModel.loadSeason(nextSummary.seasonNumber, false)
                            }
                        }
                    }
                }
            }
            else {
                if(result is ErrorResult) {
                    // A failed fetch is still stored under this season number.
                    viewModel.setSeasonResult(seasonNumber, FilterMapper(result, 0))
                }
                else {
                    if(result != Idle) {
                        // Reached only by a result that is not Success, Error or Idle.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
