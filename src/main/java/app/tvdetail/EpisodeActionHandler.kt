/*
 * Forwards one untyped callback value to the view model: kind 0 casts it to DownloadOption, and
 * any other kind casts it to a String query.
 */
package app.tvdetail

import com.fentenex.cinema.domain.model.DownloadOption

class EpisodeActionHandler(
    val viewModel: TvDetailViewModel,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (kind) {
            0 -> viewModel.onEvent(DownloadOptionPicked(p as DownloadOption))
            else -> viewModel.onEvent(QueryChanged(p as String))
        }
    }
}
