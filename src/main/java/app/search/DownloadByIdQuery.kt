package app.search

import app.dao.DownloadDao
import com.fentenex.cinema.domain.model.DownloadItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DownloadByIdQuery(val repository: DownloadDao) {
    fun observeDownloadById(id: String): Flow<DownloadItem?> {
        // At most one row, even if several rows were to share the id.
        return repository.observeById(id).map { it?.toDownloadItem() }
    }

    operator fun invoke(id: String) = observeDownloadById(id)
}
