/*
 * Casts the action to SeasonOpened and passes its season number to saveLastSeason; any other
 * action type makes the cast throw.
 */
package app.tvdetail

class LoadSeasonCoroutine(private val viewModel: TvDetailViewModel, private val action: ScreenAction, ) {
    suspend fun run(): Unit {
        val act = action as SeasonOpened
        viewModel.saveLastSeason(act.seasonNumber)
    }
}
