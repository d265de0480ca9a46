/*
 * Resolves a playback request into playable sources, preferring a finished local download and
 * otherwise asking the remote stream API. resolve moves to the IO dispatcher and tries
 * findLocalSource first. Only when that returns null does it call resolveStreamSources. That
 * method maps thrown failures to ErrorReason values, consulting the network monitor's online
 * state. From the response it builds a flat, URL-deduplicated StreamSource list and a separate
 * StreamProvider list. Both lists come from the same filtered sources, so their provider indexes
 * refer to the same raw position.
 */
package app.catalog

import com.fentenex.cinema.data.remote.api.ScenaApi
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PlaybackRequest
import com.fentenex.cinema.domain.model.StreamProvider
import com.fentenex.cinema.domain.model.StreamRendition
import com.fentenex.cinema.domain.model.StreamSource
import com.fentenex.cinema.domain.model.StreamSourceKind
import com.fentenex.cinema.domain.model.SubtitleTrack
import app.dao.DownloadDao
import app.data.AppResult
import app.data.CancelledError
import app.data.CustomError
import app.data.DispatcherSet
import app.data.DnsFailedError
import app.data.ErrorReason
import app.data.ErrorResult
import app.data.HttpError
import app.data.NetworkError
import app.data.NoSourceError
import app.data.NotFoundError
import app.data.RateLimitedError
import app.data.ServerError
import app.data.ServiceUnreachableError
import app.data.SuccessResult
import app.data.TimeoutError
import app.data.TlsFailedError
import app.data.UnauthorizedError
import app.error.toError
import kotlinx.coroutines.withContext
import netcheck.NetworkMonitor
import app.playback.CatalogSource
import app.playback.addSources
import app.playback.parseSourceKind
import app.playback.sanitizeUrl
import app.repository.ResolvedPlayback
import app.repository.StreamSourceProvider
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import retrofit2.HttpException

/**
 * Holds no mutable state, so each call depends only on the DAO, the file system, the API and the
 * current network state.
 */
class PlaybackSourceResolver(
    private val downloadResolver: CatalogSource,
    private val downloadDao: DownloadDao,
    private val scenaApi: ScenaApi,
    private val networkMonitor: NetworkMonitor,
    private val dispatchers: DispatcherSet,
) : StreamSourceProvider {
    /**
     * A local download wins outright: the result carries just that source and an empty provider
     * list, and no request is made.
     */
    override suspend fun resolve(request: PlaybackRequest): AppResult<ResolvedPlayback> =
        withContext(dispatchers.io) {
            val downloadSource = findLocalSource(request)
            if (downloadSource != null) {
                SuccessResult(ResolvedPlayback(listOf(downloadSource), emptyList()))
            } else {
                resolveStreamSources(request)
            }
        }

    /**
     * Returns null unless the row exists, is COMPLETED, has a path, and the file exists with a
     * non-zero length. A zero-byte file is treated as missing, so playback falls through to
     * streaming.
     */
    suspend fun findLocalSource(request: PlaybackRequest): StreamSource? {
        val download = downloadDao.findById(request.downloadId) ?: return null
        if (download.status != DownloadStatus.COMPLETED) return null
        val filePath = download.filePath ?: return null
        val file = File(filePath)
        if (!file.exists() || file.length() == 0L) return null
        return StreamSource(
            id = "offline_${download.id}",
            label = download.quality,
            url = file.toURI().toString(),
            kind = StreamSourceKind.DIRECT_FILE,
            quality = download.quality,
            isOffline = true,
        )
    }

    /**
     * A mediaId of zero or below returns NoSourceError before any request is sent.
     */
    suspend fun resolveStreamSources(request: PlaybackRequest): AppResult<ResolvedPlayback> {
        if (request.mediaId <= 0) {
            return ErrorResult(NoSourceError.INSTANCE)
        }

        val response = try {
            when {
                // Episodes are checked before media type, so an episode request always goes to
                // tvStream whatever its mediaType; seasonNumber and episodeNumber are expected to
                // be set whenever isEpisode is true.
                request.isEpisode -> scenaApi.tvStream(
                    tmdbId = request.mediaId.toString(),
                    season = request.seasonNumber!!,
                    episode = request.episodeNumber!!,
                )
                // A request that is neither an episode nor a movie returns NoSourceError without a
                // network call.
                request.mediaType == MediaType.MOVIE -> {
                    scenaApi.movieStream(request.mediaId.toString())
                }
                else -> return ErrorResult(NoSourceError.INSTANCE)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown first, so coroutine cancellation propagates instead of
            // becoming an error result.
            if (e is CancellationException) throw e
            // When the device reports offline, every non-HTTP failure becomes NetworkError, since
            // DNS, TLS or timeout details say little then; HTTP errors are mapped through toError.
            val errorReason: ErrorReason = if (!networkMonitor.currentState().isOnline) {
                when {
                    e is CancellationException -> CancelledError.INSTANCE
                    e is HttpException -> e.toError()
                    else -> NetworkError.INSTANCE
                }
            } else {
                when {
                    e is UnknownHostException -> DnsFailedError.INSTANCE
                    e is SSLException -> TlsFailedError.INSTANCE
                    e is SocketTimeoutException -> TimeoutError.INSTANCE
                    // For example, 403 gives UnauthorizedError, 503 gives ServerError, and 418
                    // falls to HttpError carrying the code and the error body text.
                    e is HttpException -> when (val code = e.code()) {
                        401, 403 -> UnauthorizedError.INSTANCE
                        404 -> NotFoundError.INSTANCE
                        429 -> RateLimitedError.INSTANCE
                        in 500..599 -> ServerError.INSTANCE
                        else -> HttpError(code, e.response()?.errorBody()?.string())
                    }
                    e is CancellationException -> CancelledError.INSTANCE
                    // This check sits after the UnknownHostException, SSLException and
                    // SocketTimeoutException checks; those are IOException subclasses and would
                    // otherwise all land here.
                    e is IOException -> ServiceUnreachableError.INSTANCE
                    else -> CustomError(e.message ?: "Unknown error")
                }
            }
            // The throwable is kept alongside the mapped reason.
            return ErrorResult(errorReason, e)
        }

        // A non-2xx response that did not throw yields an HttpError without body text.
        if (!response.isSuccessful) {
            return ErrorResult(HttpError(response.code(), null))
        }

        val body = response.body() ?: return ErrorResult(NoSourceError.INSTANCE)

        // Everything below reads only body.stream; a null stream gives an empty list and so
        // reaches the error branch further down.
        val playbackSources = body.stream?.let { catalog ->
            val subtitles = (catalog.subtitles ?: emptyList())
                .mapNotNull { subtitle ->
                    val url = subtitle.url.sanitizeUrl() ?: return@mapNotNull null
                    // A missing or blank label becomes "Subtitle"; distinctBy then keeps the first
                    // track for each URL.
                    val label = subtitle.label.orEmpty().trim().ifBlank { "Subtitle" }
                    SubtitleTrack(label = label, url = url)
                }
                .distinctBy { it.url }
            // A source counts as usable unless ok is explicitly false, and only if its kind
            // parses; ok null counts as usable. withIndex keeps each entry's position in the raw
            // list, so indexes survive the filter.
            val builtInSources = (catalog.sources ?: emptyList())
                .withIndex()
                .filter { (_, source) -> source.ok != false && parseSourceKind(source.kind) != null }
            // Collects the sanitized URLs of sources explicitly marked ok == false, so a playable
            // URL shared with a failed source is never offered as the auto stream.
            val failedSourceUrls = (catalog.sources ?: emptyList())
                .filter { it.ok == false }
                .mapNotNull { it.url.sanitizeUrl() }
                .toSet()
            // A playable URL that also belongs to a failed source is not offered as the auto stream.
            val playableUrlIsWrapper = catalog.playable.sanitizeUrl()?.takeIf { it !in failedSourceUrls }
            // The first usable source whose URL equals the auto URL; when none matches, it is
            // null, and the auto entry falls back to catalog.kind and the "Scena" label.
            val mainProvider = builtInSources
                .firstOrNull { it.value.url.sanitizeUrl() == playableUrlIsWrapper }
                ?.value
            // Matches by identity against the same filtered list, giving the raw index, or -1 when
            // no provider matched.
            val mainPlayableIndex = builtInSources.firstOrNull { it.value === mainProvider }?.index ?: -1
            // Direct entries are placed before quality entries, so when the final distinctBy meets
            // a repeated URL, the direct entry is the one kept.
            val directSources = buildList<StreamSource> {
                val autoUrl = playableUrlIsWrapper
                if (autoUrl != null) {
                    // If neither the provider kind nor catalog.kind parses, no auto entry is added
                    // even though a URL exists.
                    val autoKind = parseSourceKind(mainProvider?.kind ?: catalog.kind)
                    if (autoKind != null) {
                        // The language field joins the non-null values of catalog quality and
                        // provider language; for example "1080p" and "en" give "1080p · en".
                        add(
                            StreamSource(
                                id = "stream_auto",
                                label = mainProvider?.name?.trim()
                                    ?.takeIf { it.isNotEmpty() }
                                    ?: "Scena",
                                url = autoUrl,
                                kind = autoKind,
                                quality = "auto",
                                language = listOfNotNull(catalog.quality, mainProvider?.language)
                                    .joinToString(" \u00b7 "),
                                format = if (autoKind == StreamSourceKind.DASH) "dash" else "hls",
                                subtitles = subtitles,
                                providerIndex = mainPlayableIndex,
                                headers = emptyMap(),
                            )
                        )
                    }
                }
                // A source whose URL equals the auto URL is skipped so it is not listed twice.
                // Labels default to a one-based number: index 2 gives "Stream 3".
                for ((index, source) in builtInSources) {
                    val url = source.url.sanitizeUrl()
                    if (url == null || url == autoUrl) continue
                    val kind = parseSourceKind(source.kind) ?: continue
                    add(
                        StreamSource(
                            id = "stream_$index",
                            label = source.name.orEmpty().trim().ifBlank { "Stream ${index + 1}" },
                            url = url,
                            kind = kind,
                            quality = "auto",
                            language = source.language.orEmpty().trim(),
                            format = if (kind == StreamSourceKind.DASH) "dash" else "hls",
                            subtitles = subtitles,
                            providerIndex = index,
                            headers = emptyMap(),
                        )
                    )
                }
            }
            // Each provider's quality variants are added in order. The catalog-level qualities
            // come last and are attributed to the main provider and its index, which may be null
            // and -1.
            val qualitySources = buildList<StreamSource> {
                for ((index, source) in builtInSources) {
                    addSources(this, source.qualities, "stream_${index}_quality", source, index, subtitles)
                }
                addSources(this, catalog.qualities, "stream_quality", mainProvider, mainPlayableIndex, subtitles)
            }
            (directSources + qualitySources).distinctBy { it.url }
        } ?: emptyList()

        // With no playable sources, a non-blank server error message becomes a CustomError;
        // otherwise the result is NoSourceError.
        if (playbackSources.isEmpty()) {
            val error = body.error?.takeUnless { it.isBlank() }
            return ErrorResult(if (error != null) CustomError(error) else NoSourceError.INSTANCE)
        }

        // Applies the same ok/kind filter as above, so each StreamProvider's index matches the
        // providerIndex on the StreamSource entries.
        val providers = body.stream?.let { catalog ->
            val playableUrl = catalog.playable.sanitizeUrl()
            (catalog.sources ?: emptyList())
                .withIndex()
                .filter { (_, source) -> source.ok != false && parseSourceKind(source.kind) != null }
                .mapNotNull { (index, source) ->
                    // Only the first provider may fall back to the stream's playable URL.
                    val url = source.url.sanitizeUrl()
                        ?: (if (index == 0) playableUrl else null).sanitizeUrl()
                        ?: return@mapNotNull null
                    val kind = parseSourceKind(source.kind) ?: StreamSourceKind.HLS
                    // Renditions are ordered tallest first, with ties broken by higher bandwidth;
                    // a missing height or bandwidth becomes zero and sorts last.
                    val renditions = (source.qualities ?: emptyList())
                        .mapIndexedNotNull { qualityIndex, quality ->
                            val renditionUrl = quality.url.sanitizeUrl() ?: return@mapIndexedNotNull null
                            // A rendition needs a URL and some label, tried in order: label, then
                            // resolution, then a positive height such as "720p". Without any of
                            // these it is dropped.
                            val label = quality.label?.trim()?.ifBlank { null }
                                ?: quality.resolution?.trim()?.ifBlank { null }
                                ?: quality.height?.takeIf { it > 0 }?.let { "${it}p" }
                                ?: return@mapIndexedNotNull null
                            // A missing id is built from the source id and the position in the
                            // unfiltered qualities list; for example, the third quality of a
                            // source with no id gets "p_r2".
                            val renditionId = quality.id?.trim()?.ifBlank { null }
                                ?: "${source.id ?: "p"}_r$qualityIndex"
                            StreamRendition(
                                renditionId,
                                label,
                                quality.badge.orEmpty().trim(),
                                quality.width ?: 0,
                                quality.height ?: 0,
                                quality.bandwidth ?: 0L,
                                renditionUrl,
                                quality.isDefault == true,
                            )
                        }
                        .sortedWith(
                            compareByDescending<StreamRendition> { it.height }.thenByDescending { it.bandwidthBps }
                        )
                    // Defaults use the raw index: index 0 gives "provider_0" and "Source 1".
                    val providerId = source.id?.trim()?.ifBlank { null } ?: "provider_$index"
                    val name = source.name.orEmpty().trim().ifBlank { "Source ${index + 1}" }
                    val language = source.language.orEmpty().trim()
                    StreamProvider(index, providerId, name, language, kind, url, renditions)
                }
        } ?: emptyList()

        // playbackSources is known to be non-empty here; providers may still be empty.
        return SuccessResult(ResolvedPlayback(playbackSources, providers))
    }
}
