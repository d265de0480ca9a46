/*
 * Performs one load of the popular list. It marks the paged state as loading, chooses the TV or
 * the movie fetch from the current media type and runs that fetch on its repository's dispatcher.
 * It then merges the result, keeping only the items that MediaActionHandler of kind 1 accepts.
 */
package app.browse

import app.data.Defaults
import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class PopularLoadJob(
    private val viewModel: PopularViewModel,
    private val refresh: Boolean
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val viewModelCreateCoroutine = viewModel
        viewModelCreateCoroutine._popularState.update { it.copy(paged = it.paged.withLoading(refresh)) }
        // A refresh starts at page 1; otherwise it asks for the page after the last one loaded, so
        // page 2 follows page 1.
        val page = if (refresh) 1 else viewModel._popularState.value.paged.page + 1
        val result =
            if (viewModel.popularState.value.mediaType == MediaType.TV) withContext((viewModel.popularTv.repository.dispatchers as Defaults).dispatcher) { FetchPopularTv(viewModel.popularTv.repository, page)() } else withContext((viewModel.popularMovies.repository.dispatchers as Defaults).dispatcher) { FetchPopularMovies(viewModel.popularMovies.repository, page)() }

        viewModel._popularState.update {
            it.copy(
                paged =
                    it.paged.applyResult(
                        result,
                        refresh,
                        MediaActionHandler(viewModel, 1)
                    )
            )
        }
        return
    }
}
