/*
 * Turns a provider's quality list into playable stream sources and builds embed player URLs from a
 * playback request. addSources drops qualities that lack an https URL or any usable label, and
 * appends the rest to the caller's list. It resolves one stream kind per provider. buildEmbedUrl
 * returns null for requests it cannot address.
 */
package app.playback

import com.fentenex.cinema.data.remote.dto.StreamProviderDto
import com.fentenex.cinema.data.remote.dto.StreamQualityDto
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PlaybackRequest
import com.fentenex.cinema.domain.model.StreamSource
import com.fentenex.cinema.domain.model.StreamSourceKind
import com.fentenex.cinema.domain.model.SubtitleTrack
import java.net.URI

fun addSources(
    sources: MutableList<StreamSource>,
    qualities: List<StreamQualityDto>?,
    sourceId: String,
    provider: StreamProviderDto?,
    rank: Int,
    subtitles: List<SubtitleTrack>
) {
    // An unrecognized provider kind also falls back to HLS here, because parseSourceKind returns
    // null for it.
    val kind = parseSourceKind(provider?.kind) ?: StreamSourceKind.HLS
    qualities.orEmpty().forEachIndexed { index, quality ->
        val playableUrl = quality.url.sanitizeUrl() ?: return@forEachIndexed
        // The label falls back from label to resolution to a positive height, so 720 becomes 720p;
        // with none of these the quality is dropped.
        val label = quality.label.trimmedOrNull()
            ?: quality.resolution.trimmedOrNull()
            ?: quality.height?.takeIf { it > 0 }?.toString()?.plus("p")
            ?: return@forEachIndexed
        sources += StreamSource(
            id = "${sourceId}_$index",
            label = "${provider?.name.trimmedOrNull() ?: "Scena"} · $label",
            url = playableUrl,
            kind = kind,
            quality = label,
            language = provider?.language.orEmpty().trim(),
            format = if (kind == StreamSourceKind.DASH) "dash" else "hls",
            subtitles = subtitles,
            providerIndex = rank,
            renditionId = quality.id.trimmedOrNull() ?: "${sourceId}_$index"
        )
    }
}

fun PlaybackRequest.buildEmbedUrl(
    autoplay: Boolean,
    startPositionMs: Long,
    baseUrl: String
): String? {
    if (mediaId <= 0) return null
    val path = when (mediaType) {
        MediaType.MOVIE -> "embed/movie/$mediaId"
        MediaType.TV -> {
            // Season 0 is accepted, while the episode must be at least 1; if either is missing the
            // result is null.
            val season = seasonNumber?.takeIf { it >= 0 } ?: return null
            val episode = episodeNumber?.takeIf { it > 0 } ?: return null
            "embed/tv/$mediaId/$season/$episode"
        }
        MediaType.PERSON -> return null
    }
    // Negative positions clamp to 0 and sub-second remainders are dropped, so 90500 ms gives t=90.
    val startSeconds = startPositionMs.coerceAtLeast(0L) / 1_000L
    return buildString {
        append(baseUrl.trim().trimEnd('/')).append('/').append(path)
        if (autoplay) append("?autoplay=1")
        if (startSeconds > 0) {
            // With autoplay and 90 s this yields ?autoplay=1&t=90; without autoplay it yields
            // ?t=90.
            append(if (autoplay) '&' else '?')
            append("t=").append(startSeconds)
        }
    }
}

fun PlaybackRequest.buildEmbedUrlWithAutoplay(
    startPositionMs: Long,
    baseUrl: String
): String? = buildEmbedUrl(autoplay = true, startPositionMs = startPositionMs, baseUrl = baseUrl)

// Accepts only well-formed https URLs that carry a host.
fun String?.sanitizeUrl(): String? {
    val clean = trimmedOrNull() ?: return null
    return runCatching { URI(clean) }
        .getOrNull()
        ?.takeIf { it.scheme.equals("https", ignoreCase = true) && !it.host.isNullOrBlank() }
        ?.toString()
}

/**
 * Blank or whitespace-only strings become null, so callers can chain elvis fallbacks.
 */
private fun String?.trimmedOrNull(): String? = this?.trim()?.ifBlank { null }

// A missing kind counts as HLS; an unknown kind yields null.
fun parseSourceKind(kind: String?): StreamSourceKind? =
    when (kind?.lowercase() ?: "hls") {
        "hls", "master", "media" -> StreamSourceKind.HLS
        "dash" -> StreamSourceKind.DASH
        else -> null
    }
