/*
 * Loads genre tiles for the selected media type and exposes them through uiState. loadGenres
 * fetches the genre list for the current type. For each genre it then discovers the first page of
 * titles at the same time, and turns that page into a backdrop and up to three posters. onAction
 * switches the type and loads only when that type has no tiles yet, or retries. Loads are not
 * tracked or cancelled, so each launched load writes its own result when it finishes.
 */
package app.browse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.ErrorResult
import app.data.Idle
import app.data.SuccessResult
import app.search.GetMovieGenres
import app.search.MediaDiscoverPager
import app.search.MediaDiscoverer
import app.search.ObserveHomeUseCase
import app.search.getOrNull
import com.fentenex.cinema.domain.model.DiscoverFilters
import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class GenresViewModel(
    private val getMovieGenres: GetMovieGenres,
    private val getTvGenres: ObserveHomeUseCase,
    private val discoverMovies: MediaDiscoverer,
    private val discoverTv: MediaDiscoverPager,
) : ViewModel() {
    private val state = MutableStateFlow(
        GenresUiState(
            mediaType = MediaType.MOVIE,
            movieTiles = emptyList(),
            tvTiles = emptyList(),
            isLoading = true,
            error = null,
        ),
    )
    val uiState: StateFlow<GenresUiState> = state.asStateFlow()

    init {
        loadGenres()
    }

    private fun loadGenres() {
        viewModelScope.launch {
            state.update { it.copy(isLoading = true, error = null) }
            // This is read after the update above, so the load uses the latest type. Results are
            // stored under this captured type even if the user switches during the fetch.
            val mediaType = state.value.mediaType

            // Fetch Genres first
            val genresResult = if (mediaType == MediaType.TV) {
                getTvGenres()
            } else {
                getMovieGenres()
            }

            when (genresResult) {
                is ErrorResult -> state.update {
                    it.copy(
                        isLoading = false,
                        error = genresResult.error,
                    )
                }
                is SuccessResult -> {
                    // Each genre gets its own async child of this launch, so discovery calls
                    // overlap and awaitAll keeps tiles in genre order. A failed discovery becomes
                    // null through getOrNull, and that genre still gets a tile with no images.
                    val genres = genresResult.data

                    // Fetch Posters for each genre
                    val tiles =
                        genres
                            .map { genre ->
                                async {
                                    // Discover the first page of titles for this genre
                                    val filters = DiscoverFilters(listOf(genre.id))
                                    val searchResults = if (mediaType == MediaType.TV) {
                                        discoverTv.discoverTvShows(
                                            filters,
                                            1,
                                        ).getOrNull()
                                    } else {
                                        discoverMovies.discoverMedia(
                                            filters,
                                            1,
                                        ).getOrNull()
                                    }
                                    // A null page or null results list gives an empty list, so the
                                    // tile has a null backdrop and no posters.
                                    val results = searchResults?.results.orEmpty()

                                    // Pick the first non-blank backdrop and up to three posters
                                    val bestBackdrop =
                                        results
                                            .firstOrNull {
                                                !it.backdropPath.isNullOrBlank()
                                            }?.backdropPath
                                    // Null poster paths are dropped before taking three. For
                                    // example, [null, a, b, c, d] gives [a, b, c]. Blank strings
                                    // are kept here, unlike in the backdrop check.
                                    val posters = results.mapNotNull { it.posterPath }.take(3)

                                    GenreTile(
                                        genre = genre,
                                        backdropPath = bestBackdrop,
                                        posterPaths = posters,
                                    )
                                }
                            }.awaitAll()
                    // Only the captured type's list is replaced, so the other type's cached tiles
                    // stay available to getTiles.
                    state.update {
                        if (mediaType == MediaType.TV) {
                            it.copy(isLoading = false, tvTiles = tiles)
                        } else {
                            it.copy(isLoading = false, movieTiles = tiles)
                        }
                    }
                }

                // Idle changes nothing, so isLoading stays true from the first update.
                Idle -> Unit
            }
        }
    }

    fun onAction(action: GenresAction) {
        when (action) {
            is SetMediaType -> {
                state.update { it.copy(mediaType = action.type) }
                // This reads state after the update, so getTiles returns the new type's list. A
                // type whose load failed or returned no genres reloads each time it is selected.
                if (state.value.getTiles().isEmpty()) loadGenres()
            }

            RetryGenres -> loadGenres()
        }
    }
}
