/*
 * Moves the app between detail screens and the player, and converts watch progress, downloads,
 * movie details and episodes into a PlaybackRequest that the player route carries.
 * navigateToPlayer flattens a request into ScenaRoute.Player and stores an absent season, episode,
 * episode id or episode count as -1. ScenaRoute.Player.toPlaybackRequest reverses this by reading
 * any negative number as null. A season of 0 therefore comes back as 0, but no real negative value
 * survives the round trip. Tab switches keep Home on the stack, while clearBackStack removes the
 * given root as well.
 */
package com.fentenex.cinema.presentation.navigation

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PlaybackRequest

// Opens the detail screen that matches the media's type.
fun NavController.navigateToMedia(media: Media) {
    // Each type opens its own detail route keyed by media.id, and PERSON opens the actor screen.
    when (media.mediaType) {
        MediaType.MOVIE -> navigate(ScenaRoute.MovieDetail(media.id))
        MediaType.TV    -> navigate(ScenaRoute.TvDetail(media.id))
        MediaType.PERSON -> navigate(ScenaRoute.ActorDetail(media.id))
    }
}

// Opens the player for a playback request; absent numbers are passed as -1.
fun NavController.navigateToPlayer(request: PlaybackRequest) {
    // The route's numeric fields are non-null Ints, which is why null becomes -1. mediaType
    // travels as the enum name so that MediaType.valueOf can rebuild it. For example, a movie
    // request with seasonNumber null is sent as seasonNumber = -1 and read back as null.
    navigate(ScenaRoute.Player(
        mediaId = request.mediaId,
        mediaType = request.mediaType.name,
        title = request.title,
        subtitle = request.subtitle,
        posterPath = request.posterPath,
        backdropPath = request.backdropPath,
        stillPath = request.stillPath,
        seasonNumber = request.seasonNumber ?: -1,
        episodeNumber = request.episodeNumber ?: -1,
        episodeId = request.episodeId ?: -1,
        imdbId = request.imdbId,
        startPositionMs = request.startPositionMs,
        totalEpisodesInSeason = request.totalEpisodesInSeason ?: -1
    ))
}

// Opens the player for a trailer given by its video key.
fun NavController.navigateToTrailer(
    mediaId: Int, type: MediaType, title: String, key: String,
    backdropPath: String?
) {
    // Trailer playback fills only the trailerKey and basic labels; season, episode and start
    // position keep the Player route's defaults.
    navigate(ScenaRoute.Player(
        mediaId = mediaId,
        mediaType = type.name,
        title = title,
        subtitle = "",
        backdropPath = backdropPath,
        trailerKey = key
    ))
}

// Pops everything up to and including the given root and keeps a single top.
fun NavOptionsBuilder.clearBackStack(root: ScenaRoute) {
    // Because inclusive is true, root itself is popped rather than kept under the new destination.
    // launchSingleTop then stops a second copy from being stacked when that destination is already
    // on top.
    popUpTo(root) { inclusive = true }
    launchSingleTop = true
}

// Tab navigation: pops back to Home while saving the state of the left tab,
// and restores the saved state of the target tab.
fun NavController.navigateTopLevel(route: ScenaRoute) {
    // Home is popped up to but not inclusively, so it stays at the bottom under every tab.
    // launchSingleTop stops a reselected tab from adding a duplicate entry.
    navigate(route) {
        popUpTo(ScenaRoute.Home) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}

/**
 * A completed WatchProgress restarts from 0 ms instead of its saved positionMs.
 */
fun NavController.navigateToPlayer(progress: com.fentenex.cinema.domain.model.WatchProgress) =
    navigateToPlayer(progress.toPlaybackRequest())

/**
 * A download never carries an episode count, so the route receives -1 for totalEpisodesInSeason.
 */
fun NavController.navigateToPlayer(download: com.fentenex.cinema.domain.model.DownloadItem) =
    navigateToPlayer(download.toPlaybackRequest())

/**
 * Mirrors the when in navigateToMedia(Media), so both must map each type to the same route to
 * behave alike.
 */
fun NavController.navigateToMedia(mediaId: Int, type: MediaType) {
    when (type) {
        MediaType.MOVIE  -> navigate(ScenaRoute.MovieDetail(mediaId))
        MediaType.TV     -> navigate(ScenaRoute.TvDetail(mediaId))
        MediaType.PERSON -> navigate(ScenaRoute.ActorDetail(mediaId))
    }
}

// Conversions to PlaybackRequest.
fun com.fentenex.cinema.domain.model.WatchProgress.toPlaybackRequest() =
    PlaybackRequest(
        mediaId = mediaId,
        mediaType = mediaType,
        title = title,
        subtitle = subtitle,
        posterPath = posterPath,
        backdropPath = backdropPath,
        stillPath = stillPath,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        episodeId = episodeId,
        imdbId = null,
        startPositionMs = if (completed) 0L else positionMs,
        totalEpisodesInSeason = totalEpisodesInSeason
    )

/**
 * imdbId and totalEpisodesInSeason are null and playback starts at 0, whatever the download held.
 */
fun com.fentenex.cinema.domain.model.DownloadItem.toPlaybackRequest() =
    PlaybackRequest(
        mediaId = mediaId,
        mediaType = mediaType,
        title = title,
        subtitle = subtitle,
        posterPath = posterPath,
        backdropPath = backdropPath,
        stillPath = stillPath,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        episodeId = episodeId,
        imdbId = null,
        startPositionMs = 0L,
        totalEpisodesInSeason = null
    )

/**
 * A movie has no still, season or episode, so those fields are null and reach the route as -1. The
 * subtitle is empty.
 */
fun com.fentenex.cinema.domain.model.MovieDetail.toPlaybackRequest(startPositionMs: Long = 0L) =
    PlaybackRequest(
        mediaId = id,
        mediaType = MediaType.MOVIE,
        title = title,
        subtitle = "",
        posterPath = posterPath,
        backdropPath = backdropPath,
        stillPath = null,
        seasonNumber = null,
        episodeNumber = null,
        episodeId = null,
        imdbId = imdbId,
        startPositionMs = startPositionMs,
        totalEpisodesInSeason = null
    )

/**
 * The request is keyed by the show's id, and the episode's own id goes in episodeId. For season 2,
 * episode 5 named "Pilot", the subtitle is "S2:E5 Pilot". With an empty name, trim removes the
 * trailing space and leaves "S2:E5".
 */
fun com.fentenex.cinema.domain.model.Episode.toPlaybackRequest(
    show: com.fentenex.cinema.domain.model.TvDetail,
    startPositionMs: Long = 0L,
    totalEpisodesInSeason: Int? = null
) =
    PlaybackRequest(
        mediaId = show.id,
        mediaType = MediaType.TV,
        title = show.name,
        subtitle = "S$seasonNumber:E$episodeNumber $name".trim(),
        posterPath = show.posterPath,
        backdropPath = show.backdropPath,
        stillPath = stillPath,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        episodeId = id,
        imdbId = show.imdbId,
        startPositionMs = startPositionMs,
        totalEpisodesInSeason = totalEpisodesInSeason
    )

// Same as above for callers that hold the parent show's data as plain values.
fun com.fentenex.cinema.domain.model.Episode.toPlaybackRequest(
    showId: Int,
    showName: String,
    posterPath: String?,
    backdropPath: String?,
    imdbId: String?,
    startPositionMs: Long = 0L,
    totalEpisodesInSeason: Int? = null
) = PlaybackRequest(
    mediaId = showId,
    mediaType = MediaType.TV,
    title = showName,
    subtitle = "S$seasonNumber:E$episodeNumber $name".trim(),
    posterPath = posterPath,
    backdropPath = backdropPath,
    stillPath = stillPath,
    seasonNumber = seasonNumber,
    episodeNumber = episodeNumber,
    episodeId = id,
    imdbId = imdbId,
    startPositionMs = startPositionMs,
    totalEpisodesInSeason = totalEpisodesInSeason
)

// Negative numbers in the route stand for absent values.
fun ScenaRoute.Player.toPlaybackRequest(): PlaybackRequest =
    PlaybackRequest(
        mediaId = mediaId,
        mediaType = MediaType.valueOf(mediaType),
        title = title,
        subtitle = subtitle,
        posterPath = posterPath,
        backdropPath = backdropPath,
        stillPath = stillPath,
        seasonNumber = seasonNumber.takeIf { it >= 0 },
        episodeNumber = episodeNumber.takeIf { it >= 0 },
        episodeId = episodeId.takeIf { it >= 0 },
        imdbId = imdbId,
        startPositionMs = startPositionMs,
        totalEpisodesInSeason = totalEpisodesInSeason.takeIf { it >= 0 }
    )
