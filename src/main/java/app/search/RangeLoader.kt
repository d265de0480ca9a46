/*
 * Builds a FetchDownloadOptions from the catalog source, the season and the optional from and to
 * values, then invokes it once for each call.
 */
package app.search

import app.catalog.FetchDownloadOptions
import app.data.AppResult
import app.playback.CatalogSource
import com.fentenex.cinema.domain.model.DownloadOption

class RangeLoader(
    val repository: CatalogSource,
) {
    suspend fun loadRange(season: Int, from: Int?, to: Int?): AppResult<List<DownloadOption>> {
        return FetchDownloadOptions(repository, season, from, to)()
    }
}
