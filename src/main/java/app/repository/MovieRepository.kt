/*
 * Declares the movie reads: paged lists by category, trending titles within a time window,
 * filtered discovery, single-movie and collection detail, and the genre list. Each call suspends
 * and returns an AppResult.
 */
package app.repository

import app.data.AppResult
import com.fentenex.cinema.domain.model.CollectionDetail
import com.fentenex.cinema.domain.model.DiscoverFilters
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MovieDetail
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.TimeWindow

/** Movies from the catalogue API. */
interface MovieRepository {
    /**
     * Each paged call takes a page number and returns one PagedResult for that page.
     */
    suspend fun fetchPopularMovies(page: Int): AppResult<PagedResult<Media>>
    suspend fun fetchNowPlayingMovies(page: Int): AppResult<PagedResult<Media>>
    suspend fun fetchTopRatedMovies(page: Int): AppResult<PagedResult<Media>>
    suspend fun fetchUpcomingMovies(page: Int): AppResult<PagedResult<Media>>
    suspend fun fetchTrendingMovies(window: TimeWindow, page: Int): AppResult<PagedResult<Media>>
    suspend fun discoverMovies(filters: DiscoverFilters, page: Int): AppResult<PagedResult<Media>>
    suspend fun fetchMovieDetail(movieId: Int): AppResult<MovieDetail>
    suspend fun fetchCollection(collectionId: Int): AppResult<CollectionDetail>
    suspend fun fetchMovieGenres(): AppResult<List<Genre>>
}
