package com.fentenex.cinema.domain.model

/** UI appearance knobs. */
data class AppearanceSettings(
    val theme: AppTheme = AppTheme.DEEP_BLACK,
    val accent: AccentColor = AccentColor.CRIMSON,
    val posterDensity: PosterDensity = PosterDensity.REGULAR,
    val animationsEnabled: Boolean = true,
    val heroAutoScroll: Boolean = true,
    val showTitlesUnderPosters: Boolean = false,
    val showRatingBadges: Boolean = true,
    val showGenres: Boolean = true,
    val showRuntime: Boolean = true,
)
