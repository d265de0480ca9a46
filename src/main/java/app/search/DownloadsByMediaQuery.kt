package app.search

import app.dao.DownloadDao
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DownloadsByMediaQuery(val repository: DownloadDao) {
    /**
     * Episodes come in season and then episode order, so for example S1E2 comes before S2E1.
     */
    fun observeDownloadsForMedia(mediaId: Int, type: MediaType): Flow<List<DownloadItem>> =
        repository.observeByMedia(mediaId, type).map { rows -> rows.map { it.toDownloadItem() } }

    operator fun invoke(mediaId: Int, type: MediaType) = observeDownloadsForMedia(mediaId, type)
}
