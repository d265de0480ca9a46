/*
 * Turns a one-argument callback into a screen event: id 0 treats the argument as a picked
 * DownloadOption, and any other id treats it as query text.
 */
package app.episode.ui

import com.fentenex.cinema.domain.model.DownloadOption

class EventLambda(private val id: Int, private val viewModel: DetailViewModel) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (id) {
            0 -> viewModel.onEvent(DownloadOptionPickedAction(arg as DownloadOption))
            else -> viewModel.onEvent(QueryChanged(arg as String))
        }
    }
}
