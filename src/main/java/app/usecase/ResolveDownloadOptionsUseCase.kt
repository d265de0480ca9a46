package app.usecase

import app.catalog.FetchDownloadOptions
import app.data.AppResult
import app.playback.CatalogSource
import com.fentenex.cinema.domain.model.DownloadOption

class ResolveDownloadOptionsUseCase internal constructor(private val repository: CatalogSource) {
    /**
     * The backend's files for a movie, or with season and episode numbers for one episode, as
     * options to pick from; an empty answer is an error.
     */
    suspend operator fun invoke(mediaId: Int, seasonNumber: Int?, episodeNumber: Int?): AppResult<List<DownloadOption>> =
        FetchDownloadOptions(repository, mediaId, seasonNumber, episodeNumber)()
}
