/*
 * Fetches a title's download listing from the source's api and turns it into a CatalogResult that
 * holds either resolved files or an error reason. The endpoint is picked from season and episode,
 * and the JSON lists go through CatalogSource.parseFiles and toCandidate. Results are deduplicated
 * by URL. Unconfirmed entries are used only when no confirmed candidate survives. With no files,
 * the error text comes from the response body.
 */
package app.playback

import app.data.CustomError
import app.data.HttpError
import app.data.NoSourceError
import app.data.UnknownError
import app.playback.CatalogSource.Companion.parseFiles
import app.playback.CatalogSource.Companion.toCandidate
import com.fentenex.cinema.data.remote.dto.DownloadFileDto
import app.error.toError
import java.util.concurrent.CancellationException

internal suspend fun fetchCatalog(
    season: Int?,
    episode: Int?,
    source: CatalogSource,
    id: Int,
): CatalogResult {
    val response = try {
        // The TV endpoint needs both values; if only one of season or episode is set, the movie
        // endpoint is used.
        if (season != null && episode != null) {
            source.api.tvDownload(id.toString(), season, episode)
        } else {
            source.api.movieDownload(id.toString())
        }
    } catch (error: Throwable) {
        // Cancellation is rethrown so the coroutine stops, rather than turning into a
        // CatalogResult error.
        if (error is CancellationException) throw error
        return CatalogResult(error = error.toError())
    }

    if (!response.isSuccessful) {
        // Any unsuccessful status becomes an HttpError carrying that status code, and the body is
        // not read.
        return CatalogResult(error = HttpError(response.code(), null))
    }

    val body = response.body() ?: return CatalogResult(error = UnknownError.INSTANCE)
    val download = body.download
    // Confirmed files come from "all"; mp4 and mkv lists are only used when "all" is empty.
    val files = buildList<Pair<DownloadFileDto, String>> {
        parseFiles(download?.all).forEach { file ->
            add(file to file.container.orEmpty())
        }
        // The mp4 and mkv lists give their own name as the container when an entry has none.
        if (isEmpty()) {
            parseFiles(download?.mp4).forEach { file ->
                add(file to (file.container ?: "mp4"))
            }
            parseFiles(download?.mkv).forEach { file ->
                add(file to (file.container ?: "mkv"))
            }
        }
    }
    val sources = files
        .mapNotNull { (file, container) -> file.toCandidate(container, verified = true) }
        .distinctBy { it.url }
        .ifEmpty {
            parseFiles(download?.unconfirmed)
                .mapNotNull { file -> file.toCandidate(file.container.orEmpty(), verified = false) }
                .distinctBy { it.url }
        }

    if (sources.isNotEmpty()) {
        return CatalogResult(files = sources)
    }

    // The top-level error takes priority over the download error, and blank strings count as
    // absent.
    val reason = listOf(body.error, body.download?.error)
        .firstOrNull { !it.isNullOrBlank() }
        ?.let { it.trim() }
    return CatalogResult(error = reason?.let(::CustomError) ?: NoSourceError.INSTANCE)
}
