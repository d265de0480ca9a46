package app.usecase

import app.catalog.DownloadRepositoryImpl
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.StorageInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Disk space and the completed downloads' bytes and counts, again on every change of the downloads. */
class ObserveStorageStatsUseCase(private val repository: DownloadRepositoryImpl) {
    operator fun invoke(): Flow<StorageInfo> = repository.downloadDao.observeCompleted().map { rows ->
        val movies = rows.filter { it.mediaType == MediaType.MOVIE }
        val episodes = rows.filter { it.mediaType == MediaType.TV }
        repository.storageInfo(rows.sumOf { it.downloadedBytes }, movies.sumOf { it.downloadedBytes },
            episodes.sumOf { it.downloadedBytes }, movies.size, episodes.size)
    }
}
