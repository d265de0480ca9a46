package app.usecase

import app.data.AppResult
import app.repository.StreamSourceProvider
import com.fentenex.cinema.domain.model.DownloadOption

class ResolveDownloadOptionsUseCase(private val repository: StreamSourceProvider) {
    /**
     * The backend's files for a movie, or with season and episode numbers for one episode, as
     * options to pick from; an empty answer comes back as an error from the repository.
     */
    suspend operator fun invoke(mediaId: Int, seasonNumber: Int?, episodeNumber: Int?): AppResult<List<DownloadOption>> =
        repository.fetchDownloadOptions(mediaId, seasonNumber, episodeNumber)
}
