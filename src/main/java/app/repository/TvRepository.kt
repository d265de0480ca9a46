/*
 * Declares the catalogue API's TV reads, all suspending and each wrapping its value in AppResult;
 * the interface also extends GenreSource. The list calls take a page number and return one
 * PagedResult of Media. The detail calls narrow by id and numbers, from show to season to episode.
 */
package app.repository

import app.data.AppResult
import com.fentenex.cinema.domain.model.DiscoverFilters
import com.fentenex.cinema.domain.model.EpisodeDetail
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.SeasonDetail
import com.fentenex.cinema.domain.model.TimeWindow
import com.fentenex.cinema.domain.model.TvDetail

/** TV shows from the catalogue API. */
interface TvRepository : GenreSource {
    suspend fun fetchPopularTv(page: Int): AppResult<PagedResult<Media>>
    suspend fun fetchTopRatedTv(page: Int): AppResult<PagedResult<Media>>
    suspend fun fetchOnTheAirTv(page: Int): AppResult<PagedResult<Media>>
    suspend fun fetchAiringTodayTv(page: Int): AppResult<PagedResult<Media>>
    /**
     * The trending list for the given TimeWindow, paged the same way as the other lists.
     */
    suspend fun fetchTrendingTv(window: TimeWindow, page: Int): AppResult<PagedResult<Media>>
    suspend fun discoverTvShows(filters: DiscoverFilters, page: Int): AppResult<PagedResult<Media>>
    suspend fun fetchTvDetail(tvId: Int): AppResult<TvDetail>
    suspend fun fetchSeasonDetail(tvId: Int, seasonNumber: Int): AppResult<SeasonDetail>
    suspend fun fetchEpisodeDetail(tvId: Int, seasonNumber: Int, episodeNumber: Int): AppResult<EpisodeDetail>
}
