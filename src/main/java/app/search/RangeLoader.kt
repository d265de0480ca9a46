package app.search

import app.data.Defaults
import app.catalog.FetchDownloadOptions
import app.catalog.PlaybackSourceResolver
import domain.StreamSourceProvider
import kotlinx.coroutines.withContext

class RangeLoader(
    val repository: StreamSourceProvider,
) {
    /**
     * from and to may be null and reach FetchDownloadOptions unchanged with season.
     */
    suspend fun loadRange(season: Int, from: Int?, to: Int?): Any? {
        val repo = repository as PlaybackSourceResolver
        return withContext(
            (repo.dispatchers as Defaults).dispatcher,
            FetchDownloadOptions(repo, season, from, to, null),
        )
    }
}
