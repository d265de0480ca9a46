/*
 * Writes the user's settings, watchlist and watch progress into one pretty-printed JSON document
 * at a content URI, and reads such a document back into the three repositories. Export copies
 * domain objects into backup records, with each media type stored as its enum name. Import decodes
 * the same serializer and then writes settings, the watchlist and progress, in that order. Both
 * operations wrap all their work in runCatching and report only success or failure as a Boolean.
 */
package app.backup2

import android.content.Context
import android.net.Uri
import app.repository.SettingsRepository
import app.repository.WatchHistoryRepository
import app.repository.WatchlistRepository
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.domain.model.WatchlistItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class BackupManager(
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val watchlistRepository: WatchlistRepository,
    private val watchHistoryRepository: WatchHistoryRepository
) {
    /**
     * encodeDefaults makes fields that hold their default values appear in the file as well.
     */
    private val json = Json { prettyPrint = true; encodeDefaults = true }
    private val payloadSerializer: KSerializer<BackupPayload> = BackupPayload.serializer()

    /**
     * Any exception from the repositories, encoding or the stream makes this return false instead
     * of throwing.
     */
    suspend fun exportBackup(uri: Uri): Boolean = runCatching {
        val payload = BackupPayload(
            version = 0,
            createdAtMillis = System.currentTimeMillis(),
            settings = settingsRepository.getSettings(),
            watchlist = watchlistRepository.getWatchlist().map {
                BackupWatchlistItem(
                    id = it.id,
                    mediaType = it.mediaType.name,
                    title = it.title,
                    posterPath = it.posterPath,
                    backdropPath = it.backdropPath,
                    overview = it.overview,
                    releaseDate = it.releaseDate,
                    voteAverage = it.voteAverage,
                    genreIds = it.genreIds,
                    addedAt = it.addedAt
                )
            },
            progress = watchHistoryRepository.getAll().map { it.toRecord() }
        )
        val text = json.encodeToString(payloadSerializer, payload)
        // A null stream from the resolver raises an error, so it counts as a failure; use closes
        // the stream after writing.
        context.contentResolver.openOutputStream(uri)?.use { out ->
            out.write(text.toByteArray(Charsets.UTF_8))
        } ?: error("cannot open output stream")
        true
    }.getOrDefault(false)

    suspend fun importBackup(uri: Uri): Boolean = runCatching {
        val text = context.contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8) }
            ?: error("cannot open input stream")
        // A malformed or non-matching document throws here, before any repository is touched, so
        // the result is false and stored data is unchanged.
        val payload = json.decodeFromString(payloadSerializer, text)
        // From here on, the writes are not undone if a later step throws: settings saved here stay
        // saved even when the result is false.
        settingsRepository.saveSettings(payload.settings)
        // The watchlist is replaced by the backup's contents
        watchlistRepository.clear()
        payload.watchlist.forEach { watchlistRepository.addToWatchlist(it.toDomain()) }
        // Progress is not cleared first, unlike the watchlist, so entries already stored stay
        // alongside those from the backup.
        payload.progress.forEach { watchHistoryRepository.upsert(it.toDomain()) }
        true
    }.getOrDefault(false)

    /**
     * mediaType is written as the enum name, which is the text that valueOf parses back on import.
     */
    private fun WatchProgress.toRecord() = BackupProgress(
        key = key,
        mediaId = mediaId,
        mediaType = mediaType.name,
        title = title,
        subtitle = subtitle,
        posterPath = posterPath,
        backdropPath = backdropPath,
        stillPath = stillPath,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        episodeId = episodeId,
        positionMs = positionMs,
        durationMs = durationMs,
        lastWatchedAt = lastWatchedAt,
        completed = completed,
        totalEpisodesInSeason = totalEpisodesInSeason
    )

    private fun BackupProgress.toDomain() = WatchProgress(
        key = key,
        mediaId = mediaId,
        mediaType = runCatching { MediaType.valueOf(mediaType) }.getOrDefault(MediaType.MOVIE),
        title = title,
        subtitle = subtitle,
        posterPath = posterPath,
        backdropPath = backdropPath,
        stillPath = stillPath,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        episodeId = episodeId,
        positionMs = positionMs,
        durationMs = durationMs,
        lastWatchedAt = lastWatchedAt,
        completed = completed,
        totalEpisodesInSeason = totalEpisodesInSeason
    )

    /**
     * This uses the same MOVIE fallback for unrecognised type names as the progress mapping.
     */
    private fun BackupWatchlistItem.toDomain() = WatchlistItem(
        id = id,
        mediaType = runCatching { MediaType.valueOf(mediaType) }.getOrDefault(MediaType.MOVIE),
        title = title,
        posterPath = posterPath,
        backdropPath = backdropPath,
        overview = overview,
        releaseDate = releaseDate,
        voteAverage = voteAverage,
        genreIds = genreIds,
        addedAt = addedAt
    )
}
