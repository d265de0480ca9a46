/*
 * Declares every screen destination as a subtype of one sealed interface, so a `when` over
 * `ScenaRoute` can be checked for exhaustiveness. Argument-free screens are `data object`
 * singletons, and screens that need input are `data class`es whose constructor properties hold
 * that input. The `Player` route has the most fields, and most of them have defaults: -1 for the
 * season and episode numbers, null for the optional strings, and 0 for the start position.
 */
package com.fentenex.cinema.presentation.navigation

import kotlinx.serialization.Serializable

/**
 * Type-safe navigation routes for Scena.
 *
 * Uses kotlinx.serialization for type-safe NavHost routing.
 */
sealed interface ScenaRoute {

    // Top-level routes

    @Serializable data object Splash : ScenaRoute
    @Serializable data object Onboarding : ScenaRoute
    @Serializable data object Main : ScenaRoute
    @Serializable data object Home : ScenaRoute

    // Movies tab
    @Serializable data object Movies : ScenaRoute

    // Shows tab
    @Serializable data object Shows : ScenaRoute

    // Media detail routes

    @Serializable data class MovieDetail(val movieId: Int) : ScenaRoute
    /**
     * Separate from `MovieDetail` even though both take one `Int`. Data class equality includes
     * the type, so `TvDetail(5)` and `MovieDetail(5)` are different routes.
     */
    @Serializable data class TvDetail(val tvId: Int) : ScenaRoute
    @Serializable data class ActorDetail(val personId: Int) : ScenaRoute
    /**
     * Takes the same `personId` as `ActorDetail`, but it is a distinct type, so the same id can
     * lead to either screen.
     */
    @Serializable data class DirectorDetail(val personId: Int) : ScenaRoute
    @Serializable data class CollectionDetail(val collectionId: Int) : ScenaRoute

    // Category grid
    @Serializable data class Category(
        val categoryKey: String,
        val mediaType: String,
        val title: String
    ) : ScenaRoute

    // Categories

    @Serializable data object NowPlaying : ScenaRoute
    @Serializable data object Upcoming : ScenaRoute
    /**
     * `mediaType` is a plain `String`, so any value is accepted here. `Popular()` yields "movie",
     * while `Trending()` at the next-but-one line defaults to "all".
     */
    @Serializable data class Popular(val mediaType: String = "movie") : ScenaRoute
    @Serializable data class Trending(val mediaType: String = "all") : ScenaRoute
    @Serializable data class TopRated(val mediaType: String = "movie") : ScenaRoute

    // Genre discovery
    @Serializable data object Genres : ScenaRoute
    /**
     * Equality compares all three properties. `GenreBrowse(28, "Action", "movie")` and
     * `GenreBrowse(28, "action", "movie")` are therefore different route values.
     */
    @Serializable data class GenreBrowse(
        val genreId: Int,
        val genreName: String,
        val mediaType: String
    ) : ScenaRoute

    // Search

    @Serializable data object Search : ScenaRoute

    // Library

    @Serializable data object Library : ScenaRoute
    /**
     * Both library screens take no arguments, so each is a single shared instance.
     */
    @Serializable data object Watchlist : ScenaRoute
    @Serializable data object ContinueWatching : ScenaRoute

    // Player
    @Serializable data class Player(
        val mediaId: Int,
        val mediaType: String,
        val title: String,
        val subtitle: String = "",
        val posterPath: String? = null,
        val backdropPath: String? = null,
        val stillPath: String? = null,
        val seasonNumber: Int = -1,
        val episodeNumber: Int = -1,
        val episodeId: Int = -1,
        val imdbId: String? = null,
        val startPositionMs: Long = 0L,
        val totalEpisodesInSeason: Int = -1,
        val trailerKey: String? = null
    ) : ScenaRoute

    // Profile and settings

    @Serializable data object Profile : ScenaRoute
    /**
     * Each settings screen is an argument-free singleton, reached only by its type.
     */
    @Serializable data object Settings : ScenaRoute
    @Serializable data object PlaybackSettings : ScenaRoute
    @Serializable data object SubtitleSettings : ScenaRoute
    @Serializable data object AudioSettings : ScenaRoute
    @Serializable data object NetworkSettings : ScenaRoute
    @Serializable data object StorageSettings : ScenaRoute
    @Serializable data object NotificationSettings : ScenaRoute
    @Serializable data object AppLock : ScenaRoute
    @Serializable data object ParentalControls : ScenaRoute
    @Serializable data object BackupRestore : ScenaRoute


    // Download routes

    @Serializable data object Downloads : ScenaRoute
    /**
     * Unlike the numeric ids elsewhere, a download is identified by a `String`.
     */
    @Serializable data class DownloadProgress(val downloadId: String) : ScenaRoute

    // Offline browsing
    @Serializable data object Offline : ScenaRoute
    @Serializable data object WhatsNew : ScenaRoute

    /**
     * `showName` defaults to an empty string, so `SeasonDetail(10, 2)` equals `SeasonDetail(10, 2,
     * "")`.
     */
    @Serializable data class SeasonDetail(val tvId: Int, val seasonNumber: Int, val showName: String = "") : ScenaRoute
    /**
     * Identifies an episode by show, season and episode number together. There is no single
     * episode id in this route.
     */
    @Serializable data class EpisodeDetail(val tvId: Int, val seasonNumber: Int, val episodeNumber: Int, val showName: String = "") : ScenaRoute

    @Serializable data object LanguageSelection : ScenaRoute
    @Serializable data object WatchStats : ScenaRoute
    @Serializable data object BingeQueue : ScenaRoute

    // About
    @Serializable data object About : ScenaRoute

    // Appearance settings
    @Serializable data object AppearanceSettings : ScenaRoute
}
