/*
 * Loads the download files for one title, optionally a season and episode, through fetchCatalog
 * and copies each file field by field into a DownloadOption.
 */
package app.catalog

import app.data.NoSourceError
import app.playback.CatalogSource
import app.playback.fetchCatalog
import app.data.Provider
import com.fentenex.cinema.domain.model.DownloadOption

internal class FetchDownloadOptions(private val repository: CatalogSource, private val mediaId: Int, private val seasonNumber: Int?, private val episodeNumber: Int?) {
    suspend operator fun invoke(): Provider<List<DownloadOption>> {
        val r = fetchCatalog(seasonNumber, episodeNumber, repository, mediaId)
        // An empty file list is an error even when no error was reported; r.error is used if
        // present, else NoSourceError.
        if (r.files.isEmpty()) {
            return Provider.Error(r.error ?: NoSourceError.INSTANCE)
        }
        return Provider.Success(
            r.files.map { DownloadOption(id = it.id, quality = it.quality, size = it.size, language = it.language, filename = it.filename, container = it.container, verified = it.verified, sizeBytes = it.sizeBytes, url = it.url) },
        )
    }
}
