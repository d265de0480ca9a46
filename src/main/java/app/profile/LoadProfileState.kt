/*
 * Fetches movie and TV genres as two concurrent async children of the receiver scope and stores
 * both lists in the profile state.
 */
package app.profile

import app.search.GetMovieGenres
import app.search.ObserveHomeUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

/** Loads the movie and TV genre lists concurrently into the profile state. */
suspend fun CoroutineScope.loadProfileState(
    viewModel: ProfileViewModel,
    settingsSource: GetMovieGenres,
    genresRepository: ObserveHomeUseCase,
) {
    val history = async { fetchRecentlyWatched(settingsSource) }
    val genres = async { fetchGenres(genresRepository) }
    // Both awaits sit inside the update, so the state changes once, only after both lists have
    // arrived.
    viewModel.state.update { current ->
        current.copy(
            movieGenres = history.await(),
            tvGenres = genres.await(),
        )
    }
}
