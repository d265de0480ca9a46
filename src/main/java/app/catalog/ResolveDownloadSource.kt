/*
 * Resolves the files for a playback request and turns one of them into a direct-file StreamSource
 * for downloading.
 */
package app.catalog

import app.data.NoSourceError
import app.data.Provider
import com.fentenex.cinema.domain.model.StreamSource
import com.fentenex.cinema.domain.model.StreamSourceKind
import com.fentenex.cinema.domain.model.PlaybackRequest

/**
 * Picks a download source for [request]: among the files matching the
 * requested filters the one with the largest `sizeBytes`, otherwise the
 * first file.
 *
 * Returns [Provider.Error] (falling back to [NoSourceError]) when there is no file at all.
 */
internal class ResolveDownloadSource(
    private val repository: PlaybackSourceResolver,
    private val request: PlaybackRequest,
    private val requiredLanguage: String?,
    private val requiredQuality: String?,
) {
    suspend operator fun invoke(): Provider<StreamSource> {
        val result = repository.downloadResolver.resolveFiles(
            request.mediaId,
            request.seasonNumber,
            request.episodeNumber,
        )
        // A null or blank filter accepts every file.
        val candidates = result.files.filter { file ->
            val langOk = requiredLanguage.isNullOrBlank() ||
                file.language.startsWith(requiredLanguage, ignoreCase = true)
            val qualOk = requiredQuality.isNullOrBlank() ||
                file.container.equals(requiredQuality, ignoreCase = true)
            langOk && qualOk
        }
        // If no file passes the filters, the first file is used regardless of them; only an empty
        // list gives an error.
        val winner = candidates.maxByOrNull { it.sizeBytes } ?: result.files.firstOrNull()
        if (winner == null) {
            return Provider.Error(result.error ?: NoSourceError)
        }
        return Provider.Success(
            StreamSource(
                id = "download_0",
                server = winner.quality.ifBlank { winner.container.uppercase() }.ifBlank { "Download" },
                url = winner.url,
                kind = StreamSourceKind.DIRECT_FILE,
                label = winner.quality,
                detail = listOfNotNull(
                    winner.container.takeIf { it.isNotBlank() },
                    winner.size.takeIf { it.isNotBlank() },
                    winner.language.takeIf { it.isNotBlank() },
                ).joinToString(" · "),
                containerHint = winner.container,
            ),
        )
    }
}
