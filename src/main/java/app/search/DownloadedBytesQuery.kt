/*
 * Sums downloadedBytes over every completed download row and emits again whenever that set
 * changes; no rows gives 0.
 */
package app.search

import app.dao.DownloadDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Bytes held by finished downloads, as recorded in the downloads table. */
class DownloadedBytesQuery(val repository: DownloadDao) {
    operator fun invoke(): Flow<Long> = repository.observeCompleted().map { rows -> rows.sumOf { it.downloadedBytes } }
}
